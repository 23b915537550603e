package com.mivorio.dev19570.app36680;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class FeedEntry {
    ContentResolver resolver;
    boolean forceUpdate;
    boolean fromCache;
    boolean isValid;
    boolean hasDate;
    long sourceId;
    String defaultDate;
    String title;
    String link;
    String mediaLink;
    String thumb;
    String description;
    String content;
    String publishDate;
    String updateDate;
    String encoded;
    private String baseUrl;
    private String feedBaseUrl;
    String channelImage;

    FeedEntry(ContentResolver resolver, long sourceId, boolean forceUpdate, boolean fromCache) {
        this.forceUpdate = forceUpdate;
        this.resolver = resolver;
        this.sourceId = sourceId;
        this.fromCache = fromCache;
        this.defaultDate = DateUtils.currentDate();
        this.reset();
        this.feedBaseUrl = "";
        this.channelImage = "";
    }

    public void reset() {
        this.title = "";
        this.link = "";
        this.mediaLink = "";
        this.thumb = "";
        this.description = "";
        this.content = "";
        this.publishDate = this.defaultDate;
        this.updateDate = "";
        this.encoded = "";
        this.baseUrl = "";
        this.isValid = true;
        this.hasDate = false;
    }

    public void setField(String key, String value) {

        if (key == "title") {
            this.title = value;
        } else if (key == "link") {
            if (value.startsWith("/")) {
                value = value.substring(1);
            }
            if (value != null) {
                if (!this.baseUrl.equals("") && value.indexOf("http://") == -1 && value.indexOf("https://") == -1) {
                    this.link = this.baseUrl + "/" + value;
                } else {
                    this.link = value;
                }
            }
            this.link = this.link.replaceAll("\u0000", "");
            this.link = this.link.trim();
        } else if (key == "media_link") {
            if (value.startsWith("/")) {
                value = value.substring(1);
            }
            if (value != null) {
                if (!this.baseUrl.equals("") && value.indexOf("http://") == -1 && value.indexOf("https://") == -1) {
                    this.mediaLink = this.baseUrl + "/" + value;
                } else {
                    this.mediaLink = value;
                }
            }
            this.mediaLink = this.mediaLink.replaceAll("\u0000", "");
        } else if (key == "description") {
            if (!this.description.equals("")) {
                this.description += " ";
            }
            this.description += value;
        } else if (key == "content") {
            if (!this.content.equals("")) {
                this.content += " ";
            }
            this.content += value;
        } else if (key == "pubdate") {
            this.hasDate = true;
            this.publishDate = DateUtils.parseDate(value);
        } else if (key == "updated") {
            this.hasDate = true;
            this.updateDate = DateUtils.parseDate(value);
        } else if (key == "thumb") {
                this.thumb = value;
        } else if (key == "encoded") {
            this.encoded = value;
        } else if (key == "xmlbase") {
            if (value.startsWith("/")) {
                value = value.substring(1);
            }
            if (value.endsWith("/")) {
                value = value.substring(0, value.length()-1);
            }
            if (this.baseUrl.equals("")) {
                if (!this.feedBaseUrl.equals(""))
                    this.baseUrl = this.feedBaseUrl + "/" + value;
                else
                    this.baseUrl = value;
            } else
                this.baseUrl = this.baseUrl + "/" + value;
        } else if (key == "feed_xmlbase") {
            // Drops a trailing file name so only the directory part is kept (a bare scheme and host stays whole)
            int idx = value.lastIndexOf("/");
            if (idx != -1 && !value.startsWith("//", idx - 1) && value.indexOf(".", idx) != -1) {
                value = value.substring(0, idx);
            }
            this.feedBaseUrl = value.endsWith("/") ? value.substring(0, value.length()-1) : value;
        }
        else if (key == "channel_image")
            this.channelImage = value;
    }

    final boolean findThumbnail(String html) {
        if (this.thumb == null || this.thumb.equals("")) {
            Document document = Jsoup.parse(html);
            if (document == null)
                document = Jsoup.parseBodyFragment(html);
            if(document != null){
                Element img = document.select("img").first();
                if (img != null)
                    this.thumb = img.attr("src");
            }

            if(this.thumb == null || this.thumb.equals(""))
                return false;

            return true;
        } else {
            return false;
        }
    }
}

/*
 * A SAX handler that ParserContext drives. The link, enclosure, media and thumbnail handlers are
 * built with the same context, and the context targets the one shared FeedEntry. startElement
 * tracks depth and where an item begins. endElement copies the text of each item's direct children
 * into the entry. When the item closes, store drops it if its link is already known for the
 * source, and otherwise inserts a row. parse returns the count of inserted rows and rejects a
 * document whose root is neither rss nor feed.
 */
package com.mivorio.dev19570.app36680;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.xmlpath.sax.handler.ParserContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Parses an RSS 2.0 or Atom feed and stores each new entry in db under its source.
 */
final class FeedParser extends DefaultHandler {
    static final String ATOM = "http://www.w3.org/2005/Atom";
    static final String MEDIA = "http://search.yahoo.com/mrss/";
    static final String ITUNES = "http://www.itunes.com/dtds/podcast-1.0.dtd";
    static final String CONTENT = "http://purl.org/rss/1.0/modules/content/";
    static final String XML = "http://www.w3.org/XML/1998/namespace";

    /**
     * Child elements of an item or entry (by local name, in the RSS, Atom or content namespace)
     * whose text is an entry field. The values are literals, because FeedEntry.setField compares
     * keys by reference.
     */
    private static final HashMap<String, String> TEXT_FIELDS = new HashMap<String, String>();

    static {
        TEXT_FIELDS.put("title", "title");
        TEXT_FIELDS.put("link", "link");
        TEXT_FIELDS.put("description", "description");
        TEXT_FIELDS.put("content", "content");
        TEXT_FIELDS.put("encoded", "encoded");
        TEXT_FIELDS.put("pubDate", "pubdate");
        TEXT_FIELDS.put("published", "pubdate");
        TEXT_FIELDS.put("updated", "updated");
    }

    private final ContentResolver resolver;
    private final long source;
    private final FeedEntry entry;
    private final ParserContext context = new ParserContext();
    private final StringBuilder text = new StringBuilder();
    /**
     * Depth of the element being read, 1 for the root element.
     */
    private int depth = 0;
    /** Depth of the open item or entry, -1 outside one. */
    private int itemDepth = -1;
    /**
     * Set from the opening of a channel-level image with no namespace until that image closes, so
     * that its url child is taken as channel_image.
     */
    private boolean inChannelImage = false;
    private boolean isFeed = false;
    private int newEntries = 0;

    FeedParser(ContentResolver resolver, long source, boolean forceUpdate) {
        this.resolver = resolver;
        this.source = source;
        // One FeedEntry serves every item, and it is reset each time an item opens.
        this.entry = new FeedEntry(resolver, source, forceUpdate, false);
        // No references to these handlers are kept here; each is given this parser and the
        // context.
        new AtomLinkHandler(this, context, ATOM, "entry/link", "type", "rel", "href");
        new EnclosureLinkHandler(this, context, "", "item/enclosure", "type", "url");
        new MediaContentHandler(this, context, MEDIA, "content", "url", "type");
        new ThumbnailElementHandler(this, context, MEDIA, "thumbnail", "url");
        new ThumbnailValueHandler(this, context, ITUNES, "item/image", "href");
        context.setTarget(entry);
    }

    /**
     * Returns how many new entries were stored; throws when the stream is not a feed.
     */
    int parse(InputStream in) throws IOException, SAXException {
        context.parse(in, this);
        if (!isFeed) {
            throw new SAXException("not an RSS or Atom feed");
        }
        return newEntries;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // The root element, at depth 1, decides isFeed: rss for RSS 2.0, feed for Atom.
        if (++depth == 1) {
            isFeed = localName.equals("rss") || localName.equals("feed");
        }
        // Text is collected per element, so any text a parent holds before its first child is
        // discarded.
        text.setLength(0);
        String base = attributes.getValue(XML, "base");
        // Only the outermost item or entry starts an entry; one nested inside an open item is
        // treated as an ordinary child.
        if (itemDepth < 0 && (localName.equals("item") || localName.equals("entry"))) {
            itemDepth = depth;
            entry.reset();
            if (base != null) {
                entry.setField("xmlbase", base);
            }
        } else if (itemDepth < 0) {
            if (base != null) {
                entry.setField("feed_xmlbase", base);
            }
            // The |= keeps the flag on through the image's children, such as url, until endElement
            // clears it.
            inChannelImage |= localName.equals("image") && uri.equals("");
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String value = text.toString().trim();
        boolean textNamespace = uri.equals("") || uri.equals(ATOM) || uri.equals(CONTENT);
        // Only direct children count. For example, with the item at depth 3 its title at depth 4
        // passes, but a title nested deeper is skipped. Empty text never overwrites a field.
        if (itemDepth >= 0 && depth == itemDepth + 1 && textNamespace && TEXT_FIELDS.containsKey(localName)
                && !value.equals("")) {
            entry.setField(TEXT_FIELDS.get(localName), value);
        } else if (inChannelImage && localName.equals("url")) {
            entry.setField("channel_image", value);
        } else if (inChannelImage && localName.equals("image")) {
            inChannelImage = false;
        }
        // Closing the item element itself stores the entry and reopens matching for the next item.
        if (depth == itemDepth) {
            store();
            itemDepth = -1;
        }
        text.setLength(0);
        // depth is decremented last, so the checks above compare the closing element's own depth.
        depth--;
    }

    /**
     * Stores the finished entry, unless its source already holds an entry with the same link.
     */
    private void store() {
        // Atom or RSS content is preferred, and content:encoded is used when content is empty.
        String content = entry.content.equals("") ? entry.encoded : entry.content;
        // The summary is searched for a thumbnail first, and the content only when that search
        // fails.
        if (!entry.findThumbnail(entry.description)) {
            entry.findThumbnail(content);
        }
        Cursor stored = resolver.query(db.CONTENT_URI, new String[]{"_id"}, "source=? AND link=?",
                new String[]{String.valueOf(source), entry.link}, null);
        boolean known = stored.getCount() > 0;
        stored.close();
        if (known) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("source", source);
        values.put("title", entry.title);
        values.put("summary", entry.description);
        values.put("link", entry.link);
        values.put("content", content);
        // An entry whose publish date is still the default but that has an updated date, such as
        // an Atom entry with only updated, is stored under its updated date.
        boolean onlyUpdated = entry.publishDate.equals(entry.defaultDate) && !entry.updateDate.equals("");
        values.put("pubdate", onlyUpdated ? entry.updateDate : entry.publishDate);
        values.put("thumb", entry.thumb);
        values.put("media_link", entry.mediaLink);
        resolver.insert(db.CONTENT_URI, values);
        // Only inserted rows are counted; skipped duplicates are not.
        newEntries++;
    }
}

/*
 * Stores the URL from index 0 and waits for the media type at index 1. When that type contains
 * "image", the URL always becomes the media link. It also becomes the thumbnail, but only if none
 * is set yet. The URL must therefore arrive first.
 */
package com.mivorio.dev19570.app36680;

import com.xmlpath.sax.handler.AttributeHandler;
import com.xmlpath.sax.handler.ParserContext;

final class MediaContentHandler extends AttributeHandler {
    final FeedParser owner;
    private String linkHref;
    private String mediaType;

    MediaContentHandler(FeedParser owner, ParserContext context, String uri, String... patherAttrs) {
        super(context, uri, patherAttrs);

        this.owner = owner;
        this.linkHref = "";
        this.mediaType = "";
    }

    @Override
    public void handleParsedAttribute(int index, String value, Object handler) {
        FeedEntry entry = (FeedEntry)handler;
        switch (index) {
            case 0: {
                this.linkHref = value;
                break;
            }
            case 1: {
                this.mediaType = value;
                if (this.mediaType != null && this.mediaType.indexOf("image") != -1) {
                    // An existing thumbnail, for example one from an earlier thumbnail element, is
                    // kept. The media link, by contrast, is overwritten every time.
                    if ("".equals(entry.thumb)) {
                        entry.setField("thumb", this.linkHref);
                    }
                    entry.setField("media_link", this.linkHref);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

}

/*
 * Keeps the type from index 0 until the URL arrives at index 1. It then stores the URL as the
 * entry's thumbnail, but only when that type contains "image".
 */
package com.mivorio.dev19570.app36680;

import com.xmlpath.sax.handler.AttributeHandler;
import com.xmlpath.sax.handler.ParserContext;

final class EnclosureLinkHandler extends AttributeHandler {
    final FeedParser owner;
    private String linkType;
    private String imageUrl;

    EnclosureLinkHandler(FeedParser owner, ParserContext context, String uri, String... patherAttrs) {
        super(context, uri, patherAttrs);

        this.owner = owner;
        this.linkType = "";
        this.imageUrl = "";
    }

    @Override
    public void handleParsedAttribute(int index, String value, Object handler) {
        FeedEntry entry = (FeedEntry)handler;
        switch (index) {
            case 0: {
                this.linkType = value;
                break;
            }
            case 1: {
                this.imageUrl = value;
                // With type "image/jpeg" and URL "a.jpg", the thumbnail becomes "a.jpg". A missing
                // type leaves the initial "", which never matches, so the URL is dropped.
                if (this.linkType != null && this.linkType.indexOf("image") != -1) {
                    entry.setField("thumb", this.imageUrl);
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}

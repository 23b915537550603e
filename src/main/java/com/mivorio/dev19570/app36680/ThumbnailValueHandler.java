/*
 * Writes every parsed attribute value, whatever its index, into the FeedEntry handler as its
 * thumbnail. With several attributes, the last value wins.
 */
package com.mivorio.dev19570.app36680;

import com.xmlpath.sax.handler.AttributeHandler;
import com.xmlpath.sax.handler.ParserContext;

final class ThumbnailValueHandler extends AttributeHandler {
    final FeedParser owner;

    ThumbnailValueHandler(FeedParser owner, ParserContext context, String uri, String... patherAttrs) {
        super(context, uri, patherAttrs);

        this.owner = owner;
    }

    @Override
    public void handleParsedAttribute(int index, String value, Object handler) {
        ((FeedEntry)handler).setField("thumb", value);
    }
}

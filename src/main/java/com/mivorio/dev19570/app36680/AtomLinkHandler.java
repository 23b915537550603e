/*
 * Collects three attribute values in index order (0 type, 1 rel, 2 href) and acts only when href
 * arrives, writing into the FeedEntry passed as the handler. An image type with rel "enclosure"
 * makes href both the media link and the thumbnail. A "text/html" type with rel "self" or
 * "alternate" makes it the entry link. Type and rel persist in fields between calls, so indexes 0
 * and 1 must be delivered before 2.
 */
package com.mivorio.dev19570.app36680;

import com.xmlpath.sax.handler.AttributeHandler;
import com.xmlpath.sax.handler.ParserContext;

final class AtomLinkHandler extends AttributeHandler {
    final FeedParser owner;
    private String type;
    private String rel;
    private String href;

    AtomLinkHandler(FeedParser owner, ParserContext context, String uri, String... patherAttrs) {
        super(context, uri, patherAttrs);

        this.owner = owner;
        this.type = "";
        this.rel = "";
        this.href = "";
    }

    @Override
    public void handleParsedAttribute(int index, String value, Object handler) {
        FeedEntry entry = (FeedEntry)handler;
        switch (index) {
            case 0: {
                this.type = value;
                break;
            }
            case 1: {
                this.rel = value;
                break;
            }
            case 2: {
                this.href = value;
                if (this.type != null && this.type.indexOf("image") != -1){
                    if(this.rel != null && this.rel.equals("enclosure")){
                        entry.setField("media_link", this.href);
                        entry.setField("thumb", this.href);
                    }
                }

                // Both checks can match, so an href can be written by both. An unset type stays
                // "", which is neither null nor "text/html". For example, rel "alternate" with no
                // type attribute writes no link.
                if(this.type == null || this.type.equals("text/html")){
                    if(this.rel == null || this.rel.equals("self") || this.rel.equals("alternate")){
                        entry.setField("link", value);
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

}

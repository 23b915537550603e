/*
 * Stand-in for the AttributeHandler of the com.xmlpath.sax.handler library, which no registry
 * serves. Written from its subclasses in this app: uri is the element's namespace, the first of
 * patherAttrs its path (local names joined by '/', matched against the innermost open elements),
 * and the rest the attributes whose values it delivers.
 */
package com.xmlpath.sax.handler;

import org.xml.sax.Attributes;

import java.util.Arrays;
import java.util.List;

public abstract class AttributeHandler {
    private final String uri;
    private final String[] path;
    private final String[] attributes;

    public AttributeHandler(ParserContext context, String uri, String... patherAttrs) {
        this.uri = uri;
        this.path = patherAttrs[0].split("/");
        this.attributes = Arrays.copyOfRange(patherAttrs, 1, patherAttrs.length);
        context.register(this);
    }

    /**
     * Called for each named attribute of a matched element, in the order named; value is null
     * where the element lacks the attribute, and handler is the context's target.
     */
    public abstract void handleParsedAttribute(int index, String value, Object handler);

    boolean matches(String elementUri, List<String> openElements) {
        int offset = openElements.size() - path.length;
        if (!uri.equals(elementUri) || offset < 0) {
            return false;
        }
        for (int i = 0; i < path.length; i++) {
            if (!path[i].equals(openElements.get(offset + i))) {
                return false;
            }
        }
        return true;
    }

    void deliver(Attributes values, Object handler) {
        for (int i = 0; i < attributes.length; i++) {
            handleParsedAttribute(i, values.getValue("", attributes[i]), handler);
        }
    }
}

/*
 * Stand-in for the ParserContext of the com.xmlpath.sax.handler library, which no registry serves.
 * Written from its callers in this app: it parses with the platform's SAX parser, calls the
 * AttributeHandlers registered with it for the elements they name, and hands every SAX event on.
 */
package com.xmlpath.sax.handler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

public class ParserContext extends DefaultHandler {
    private final List<AttributeHandler> handlers = new ArrayList<AttributeHandler>();
    /** Local names of the open elements, outermost first. */
    private final List<String> path = new ArrayList<String>();
    private DefaultHandler next;
    private Object target;

    void register(AttributeHandler handler) {
        handlers.add(handler);
    }

    /**
     * The object that the handlers fill; it reaches them as their handler argument.
     */
    public void setTarget(Object target) {
        this.target = target;
    }

    /**
     * Parses the stream namespace-aware, handing every event on to next.
     */
    public void parse(InputStream in, DefaultHandler next) throws IOException, SAXException {
        this.next = next;
        path.clear();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        try {
            factory.newSAXParser().parse(in, this);
        } catch (ParserConfigurationException e) {
            throw new SAXException(e);
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        path.add(localName);
        next.startElement(uri, localName, qName, attributes);
        for (AttributeHandler handler : handlers) {
            if (handler.matches(uri, path)) {
                handler.deliver(attributes, target);
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        next.endElement(uri, localName, qName);
        path.remove(path.size() - 1);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        next.characters(ch, start, length);
    }
}

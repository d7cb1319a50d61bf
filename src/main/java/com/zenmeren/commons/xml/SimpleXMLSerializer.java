/*
 * Builds an XML document in memory, using Android's pull XmlSerializer to write into a
 * StringWriter. A stack of open tag names lets closeNode end the innermost element without being
 * given its name. The createNode helpers wrap text in a matching start and close. Every
 * IOException is rethrown as IllegalStateException, so callers handle no checked exceptions.
 */
package com.zenmeren.commons.xml;

import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayDeque;

/** Writes an XML document node by node; {@link #toString()} gives the document written so far. */
public class SimpleXMLSerializer {

    private final StringWriter writer = new StringWriter();
    private final XmlSerializer serializer = Xml.newSerializer();
    /**
     * Names of elements started but not yet closed, with the innermost on top. Pushes and pops
     * keep it in step with the serializer's nesting.
     */
    private final ArrayDeque<String> openNodes = new ArrayDeque<>();

    public SimpleXMLSerializer() {
        try {
            serializer.setOutput(writer);
            // The declaration states UTF-8 and leaves out the standalone attribute (null).
            serializer.startDocument("UTF-8", null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void startNode(String name) {
        try {
            serializer.startTag(null, name);
            // The name is pushed only after startTag succeeds, so a failed start leaves no stray
            // name on the stack.
            openNodes.push(name);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An attribute of the node just started. */
    public void addAttribute(String name, String value) {
        try {
            // Must come right after startNode, before any text or child, because XmlSerializer
            // accepts attributes only on a start tag that is still open. A null value is written
            // as an empty attribute, for example id="".
            serializer.attribute(null, name, value == null ? "" : value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void closeNode() {
        try {
            // pop throws NoSuchElementException when more nodes are closed than were started.
            serializer.endTag(null, openNodes.pop());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A node holding the value's text; an empty node for null. */
    public void createNode(String name, String value) {
        startNode(name);
        // A null value writes no text, which gives an element with no content.
        if (value != null) {
            try {
                serializer.text(value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        closeNode();
    }

    /**
     * Numbers and booleans go through String.valueOf, so 2.5f becomes "2.5" and true becomes
     * "true".
     */
    public void createNode(String name, boolean value) {
        createNode(name, String.valueOf(value));
    }

    public void createNode(String name, int value) {
        createNode(name, String.valueOf(value));
    }

    public void createNode(String name, long value) {
        createNode(name, String.valueOf(value));
    }

    public void createNode(String name, float value) {
        createNode(name, String.valueOf(value));
    }

    public void createNode(String name, double value) {
        createNode(name, String.valueOf(value));
    }

    /** A node whose text goes in a CDATA section. */
    public void createCDATANode(String name, String value) {
        startNode(name);
        try {
            if (value != null) {
                serializer.cdsect(value);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        closeNode();
    }

    @Override
    public String toString() {
        try {
            // Flush moves any output the serializer still holds into the writer before its text is
            // read. End tags of nodes still open are not added, so the text is a complete document
            // only once every node is closed.
            serializer.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return writer.toString();
    }
}

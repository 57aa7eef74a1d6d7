// Stand-in for libnki's Annotation: only the members that testnki calls.
package de.zalronix.libnki.document;

import java.util.HashMap;
import java.util.Map;

/**
 * A typed range of a document, with a text of its own and attributes.
 */
public class Annotation {
  private final String originalText;
  private final int start;
  private final int end;
  private final String type;
  private final Map<String, Object> attributes = new HashMap<String, Object>();
  private String text;

  Annotation(String originalText, int start, int end, String type) {
    this.originalText = originalText;
    this.start = start;
    this.end = end;
    this.type = type;
    this.text = originalText;
  }

  public int start() {
    return start;
  }

  public int end() {
    return end;
  }

  public String type() {
    return type;
  }

  /**
   * The document's text from start to end.
   */
  public String getOriginalText() {
    return originalText;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void addAttribute(String name, Object value) {
    attributes.put(name, value);
  }

  public boolean hasAttribute(String name) {
    return attributes.containsKey(name);
  }

  public Object getAttribute(String name) {
    return attributes.get(name);
  }
}

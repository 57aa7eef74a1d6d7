// Stand-in for libnki's Document: only the members that testnki calls.
package de.zalronix.libnki.document;

import java.util.ArrayList;
import java.util.List;

/**
 * A text with annotations over ranges of it.
 */
public class Document {
  private final String text;
  private final List<Annotation> annotations = new ArrayList<Annotation>();

  /**
   * The id names the document; nothing that testnki calls reads it back.
   */
  public Document(String id, String text) {
    this.text = text;
  }

  /**
   * Adds and returns a new annotation over the text from start to end.
   */
  public Annotation addAnnotation(int start, int end, String type) {
    Annotation annotation = new Annotation(text.substring(start, end), start, end, type);
    annotations.add(annotation);
    return annotation;
  }

  /**
   * The annotations of this type, in the order they were added.
   */
  public List<Annotation> getAnnotations(String type) {
    List<Annotation> result = new ArrayList<Annotation>();
    for (Annotation annotation : annotations) {
      if (annotation.type().equals(type)) {
        result.add(annotation);
      }
    }
    return result;
  }
}

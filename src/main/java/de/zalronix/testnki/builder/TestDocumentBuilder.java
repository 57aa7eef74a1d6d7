/*
 * Builds libnki Documents for tests from an ordered list of spans, each holding an original text,
 * an annotation type, attributes and a text. Each add call opens a new span, and withAttribute and
 * withText change the most recent one, so they need at least one earlier add. buildDocument joins
 * the span texts with single spaces and places one annotation per span. The getters build a new
 * document on every call.
 */
package de.zalronix.testnki.builder;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import de.zalronix.libnki.document.Annotation;
import de.zalronix.libnki.document.Document;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.RandomStringUtils;

public class TestDocumentBuilder {
  /**
   * Closed spans in insertion order; the open span stays in currentSpan until the next add or a
   * build.
   */
  private final List<Span> spans = Lists.newArrayList();
  private Span currentSpan = null;

  public TestDocumentBuilder add(String originalText) {
    return add(originalText, "token");
  }

  public TestDocumentBuilder withAttribute(String key, Object value) {
    // With no prior add, currentSpan is null and this throws NullPointerException.
    currentSpan.attributes.put(key, value);
    return this;
  }

  public TestDocumentBuilder withText(String text) {
    currentSpan.text = text;
    return this;
  }

  public TestDocumentBuilder add(String originalText, String type) {
    if (currentSpan != null) {
      spans.add(currentSpan);
    }

    currentSpan = new Span(originalText, type);
    return this;
  }

  public Document buildDocument() {
    // work on a copy so that repeated builds do not add the current span again
    List<Span> allSpans = Lists.newArrayList(spans);
    if (currentSpan != null) allSpans.add(currentSpan);

    String documentText = Joiner.on(" ").join(Lists.transform(allSpans, new Function<Span, String>() {
      @Override
      public String apply(Span input) {
        return input.originalText;
      }
    }));

    // A new random id is drawn for every build, so repeated builds give documents with different
    // ids.
    String randomDocumentId = RandomStringUtils.randomAscii(12);
    Document document = new Document(randomDocumentId, documentText);
    int lastEnd = 0;

    for (Span span : allSpans) {
      // Offsets follow the joined text: spans "Hello" and "world" give "Hello world", covering 0
      // to 5 and then, after the separating space, 6 to 11.
      int currentEndOffset = lastEnd + span.originalText.length();
      Annotation annotation = document.addAnnotation(lastEnd, currentEndOffset, span.type);
      for (Map.Entry<String, Object> attributeEntry : span.attributes.entrySet()) {
        annotation.addAttribute(attributeEntry.getKey(), attributeEntry.getValue());
      }
      // This is the original text unless withText replaced it.
      annotation.setText(span.text);

      lastEnd = currentEndOffset + 1;
    }

    return document;
  }

  public List<Annotation> getAnnotations(String type) {
    return buildDocument().getAnnotations(type);
  }

  public List<Annotation> getTokenAnnotations() {
    return getAnnotations("token");
  }

  public Annotation getOnlyAnnotation(String type) {
    return Iterables.getOnlyElement(getAnnotations(type));
  }

  public Annotation getOnlyTokenAnnotation() {
    return Iterables.getOnlyElement(getTokenAnnotations());
  }

  class Span {
    String originalText;
    String type;
    Map<String, Object> attributes;
    String text;

    Span(String originalText, String type) {
      this.originalText = originalText;
      this.type = type;
      this.attributes = Maps.newHashMap();
      this.text = originalText;
    }
  }
}

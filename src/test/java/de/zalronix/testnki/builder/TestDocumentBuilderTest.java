/*
 * JUnit tests for TestDocumentBuilder: the offsets and texts of the built document, that a second
 * build keeps the same annotations, and when getOnlyAnnotation and getOnlyTokenAnnotation throw.
 */
package de.zalronix.testnki.builder;

import static de.zalronix.testnki.matcher.Matchers.hasAttributeValue;
import static de.zalronix.testnki.matcher.Matchers.hasRange;
import static de.zalronix.testnki.matcher.Matchers.isOriginalText;
import static de.zalronix.testnki.matcher.Matchers.isText;
import static org.hamcrest.CoreMatchers.allOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import de.zalronix.libnki.document.Annotation;
import de.zalronix.libnki.document.Document;

import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class TestDocumentBuilderTest {
  /**
   * Fixture "Der Hund bellt": withAttribute and withText apply to "Hund", the span added just
   * before them, and only "Der" and "bellt" become "token" annotations.
   */
  private final TestDocumentBuilder builder = new TestDocumentBuilder()
      .add("Der").add("Hund", "noun").withAttribute("case", "nom").withText("hund").add("bellt");

  @Test
  public void buildsSpansJoinedBySpacesWithOffsets() {
    Document document = builder.buildDocument();
    List<Annotation> tokens = document.getAnnotations("token");
    assertEquals(2, tokens.size());
    assertThat(tokens.get(0), allOf(isText("Der"), hasRange(0, 3)));
    // "Der Hund " is 3 + 1 + 4 + 1 = 9 characters, so "bellt" spans 9 to 14.
    assertThat(tokens.get(1), allOf(isOriginalText("bellt"), hasRange(9, 14)));
    Annotation noun = document.getAnnotations("noun").get(0);
    // withText changed only the text; the original text is still the document's "Hund".
    assertThat(noun, allOf(hasRange(4, 8), isOriginalText("Hund"), isText("hund"),
        hasAttributeValue("case", "nom")));
  }

  @Test
  public void repeatedBuildGivesTheSameAnnotationsAndEmptyBuilderNone() {
    // Building first must not add the annotations again: the counts stay 2 and 1.
    builder.buildDocument();
    assertEquals(2, builder.getTokenAnnotations().size());
    assertEquals(1, builder.getAnnotations("noun").size());
    assertTrue(new TestDocumentBuilder().getTokenAnnotations().isEmpty());
  }

  @Test
  public void getOnlyAnnotationReturnsTheSingleOne() {
    assertThat(builder.getOnlyAnnotation("noun"), isOriginalText("Hund"));
    assertThat(new TestDocumentBuilder().add("ja").getOnlyTokenAnnotation(), isText("ja"));
  }

  @Test(expected = NoSuchElementException.class)
  public void getOnlyAnnotationThrowsWhenThereIsNone() {
    builder.getOnlyAnnotation("verb");
  }

  @Test(expected = IllegalArgumentException.class)
  public void getOnlyTokenAnnotationThrowsWhenThereAreTwo() {
    // The fixture has two tokens, so this throws rather than picking one.
    builder.getOnlyTokenAnnotation();
  }
}

/*
 * JUnit tests for the annotation matchers in Matchers and for matchesRegex, run against the "Hund"
 * annotation; they check acceptance by plain values and by nested matchers, and the exact mismatch
 * texts.
 */
package de.zalronix.testnki.matcher;

import static de.zalronix.testnki.matcher.Matchers.hasAttributeValue;
import static de.zalronix.testnki.matcher.Matchers.hasEndOffset;
import static de.zalronix.testnki.matcher.Matchers.hasRange;
import static de.zalronix.testnki.matcher.Matchers.hasStartOffset;
import static de.zalronix.testnki.matcher.Matchers.isOriginalText;
import static de.zalronix.testnki.matcher.Matchers.isText;
import static de.zalronix.testnki.matcher.Matchers.isType;
import static de.zalronix.testnki.matcher.Matchers.matchesRegex;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.equalTo;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.CoreMatchers.nullValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;

import de.zalronix.libnki.document.Annotation;
import de.zalronix.testnki.builder.TestDocumentBuilder;

import org.hamcrest.Matcher;
import org.hamcrest.StringDescription;
import org.junit.Test;

public class MatchersTest {
  /**
   * "Hund" spans 4 to 8, carries the Integer attribute number = 1, and its text is overridden to
   * "dog" while its original text stays "Hund".
   */
  private final Annotation hund = new TestDocumentBuilder().add("Der", "article")
      .add("Hund", "noun").withAttribute("number", 1).withText("dog").getOnlyAnnotation("noun");

  /**
   * Asserts that the matcher rejects the item first, so each expected text below comes from a real
   * mismatch.
   */
  private static String mismatch(Matcher<?> matcher, Object item) {
    assertFalse(matcher.matches(item));
    StringDescription description = new StringDescription();
    matcher.describeMismatch(item, description);
    return description.toString();
  }

  @Test
  public void hasAttributeValueMatchesValueOrMatcher() {
    assertThat(hund, hasAttributeValue("number", 1));
    assertThat(hund, hasAttributeValue("number", not(equalTo(2))));
    // The actual attribute value appears in angle brackets, as Hamcrest's appendValue renders
    // non-string values.
    assertEquals("was <1>", mismatch(hasAttributeValue("number", 2), hund));
  }

  @Test
  public void absentAttributeFailsEvenForNullMatcher() {
    // nullValue would accept the null that getAttribute returns for a missing name, so this proves
    // the matcher checks that the attribute exists before testing its value.
    assertEquals("no such attribute was given.", mismatch(hasAttributeValue("gender", nullValue()), hund));
  }

  @Test
  public void isTextAndIsOriginalTextTellTheOverrideFromTheSource() {
    assertThat(hund, isText("dog"));
    assertThat(hund, isText(containsString("o")));
    assertThat(hund, isOriginalText("Hund"));
    assertThat(hund, isOriginalText(containsString("und")));
    // isText reads the overridden text and isOriginalText the document's text, so each mismatch
    // names the other one.
    assertEquals("was dog", mismatch(isText("Hund"), hund));
    assertEquals("was Hund", mismatch(isOriginalText("dog"), hund));
  }

  @Test
  public void isTypeMatchesStringOrMatcher() {
    assertThat(hund, isType("noun"));
    assertThat(hund, isType(not(equalTo("token"))));
    assertEquals("was noun", mismatch(isType("token"), hund));
  }

  @Test
  public void offsetMatchersTestStartAndEnd() {
    assertThat(hund, hasStartOffset(4));
    assertThat(hund, hasStartOffset(equalTo(4)));
    assertThat(hund, hasEndOffset(8));
    assertThat(hund, hasEndOffset(equalTo(8)));
    assertThat(hund, hasRange(4, 8));
    assertThat(hund, hasRange(equalTo(4), equalTo(8)));
    assertEquals("was <8>", mismatch(hasEndOffset(4), hund));
  }

  @Test
  public void rangeMismatchReportsBothOffsets() {
    // Both offsets are reported whichever one differs: here the end is wrong, on the next line the
    // start.
    assertEquals("was start '4' and end '8'.", mismatch(hasRange(4, 9), hund));
    assertEquals("was start '4' and end '8'.", mismatch(hasRange(0, 8), hund));
  }

  @Test
  public void matchesRegexMatchesTheWholeString() {
    assertThat(hund, isOriginalText(matchesRegex("[A-Z][a-z]+")));
    assertThat(hund, isType(matchesRegex("n.*n")));
    assertThat(hund, isText(matchesRegex("[a-z]+")));
    // "dog" contains "o", but the expression must cover the whole text.
    assertFalse(isText(matchesRegex("o")).matches(hund));
    Matcher<Annotation> capitalised = isText(matchesRegex("[A-Z][a-z]+"));
    // The mismatch is the same "was dog" that a plain isText gives.
    assertThat(mismatch(capitalised, hund), equalTo("was dog"));
    // The outer description still names the regular expression.
    assertThat(StringDescription.toString(capitalised), containsString("[A-Z][a-z]+"));
  }
}

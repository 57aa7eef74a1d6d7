/*
 * Gathers the factories of this package's Hamcrest matchers so tests can reach them through one
 * class. Each method only forwards to the factory of the same name on the matching class. The
 * annotation matchers check an Annotation's attribute, start or end offset, range, type, text or
 * original text. Overloads that take a plain value wrap it in an equality check. matchesRegex
 * returns a matcher on plain strings, suited as the inner matcher of isText, isOriginalText or
 * isType.
 */
package de.zalronix.testnki.matcher;

import de.zalronix.libnki.document.Annotation;
import de.zalronix.testnki.matcher.annotation.HasAttributeValue;
import de.zalronix.testnki.matcher.annotation.HasEndOffset;
import de.zalronix.testnki.matcher.annotation.HasRange;
import de.zalronix.testnki.matcher.annotation.HasStartOffset;
import de.zalronix.testnki.matcher.annotation.IsOriginalText;
import de.zalronix.testnki.matcher.annotation.IsText;
import de.zalronix.testnki.matcher.annotation.IsType;
import de.zalronix.testnki.matcher.text.MatchesRegex;

import org.hamcrest.Matcher;

public class Matchers {
  /**
   * The value matcher is raw, so it can test attribute values of any type.
   */
  public static Matcher<Annotation> hasAttributeValue(String attributeName, Matcher valueMatcher) {
    return HasAttributeValue.hasAttributeValue(attributeName, valueMatcher);
  }

  /**
   * Compares with equals, so the types must agree: an Integer 3 does not equal a stored Long 3.
   */
  public static Matcher<Annotation> hasAttributeValue(String attributeName, Object attributeValue) {
    return HasAttributeValue.hasAttributeValue(attributeName, attributeValue);
  }

  public static Matcher<Annotation> isOriginalText(String text) {
    return IsOriginalText.isOriginalText(text);
  }

  public static Matcher<Annotation> isOriginalText(Matcher<String> textMatcher) {
    return IsOriginalText.isOriginalText(textMatcher);
  }

  public static Matcher<Annotation> isText(String text) {
    return IsText.isText(text);
  }

  public static Matcher<Annotation> isText(Matcher<String> textMatcher) {
    return IsText.isText(textMatcher);
  }

  public static Matcher<Annotation> isType(Matcher<String> typeMatcher) {
    return IsType.isType(typeMatcher);
  }

  public static Matcher<Annotation> isType(String type) {
    return IsType.isType(type);
  }

  public static Matcher<Annotation> hasStartOffset(Matcher<Integer> matcher) {
    return HasStartOffset.hasStartOffset(matcher);
  }

  public static Matcher<Annotation> hasStartOffset(int offset) {
    return HasStartOffset.hasStartOffset(offset);
  }

  public static Matcher<Annotation> hasEndOffset(Matcher<Integer> matcher) {
    return HasEndOffset.hasEndOffset(matcher);
  }

  public static Matcher<Annotation> hasEndOffset(int offset) {
    return HasEndOffset.hasEndOffset(offset);
  }

  /**
   * Both offsets must match, and a failure reports the actual start and end together.
   */
  public static Matcher<Annotation> hasRange(int start, int end) {
    return HasRange.hasRange(start, end);
  }

  public static Matcher<Annotation> hasRange(Matcher<Integer> startOffsetMatcher, Matcher<Integer> endOffsetMatcher) {
    return HasRange.hasRange(startOffsetMatcher, endOffsetMatcher);
  }

  public static Matcher<String> matchesRegex(String regex) {
    return MatchesRegex.matchesRegex(regex);
  }
}

/*
 * Matches an Annotation only when both its start and end offsets satisfy their matchers. It
 * combines a HasStartOffset and a HasEndOffset built from the given offset matchers, and on
 * failure it reports both actual offsets together.
 */
package de.zalronix.testnki.matcher.annotation;

import de.zalronix.libnki.document.Annotation;

import org.hamcrest.Description;
import org.hamcrest.Factory;
import org.hamcrest.Matcher;
import org.hamcrest.TypeSafeDiagnosingMatcher;
import org.hamcrest.core.IsEqual;

public class HasRange extends TypeSafeDiagnosingMatcher<Annotation> {
  /**
   * Both fields hold whole-Annotation matchers, because the constructor wraps each offset matcher
   * in the single-offset annotation matcher.
   */
  private final Matcher<Annotation> startMatcher;
  private final Matcher<Annotation> endMatcher;

  public HasRange(int start, int end) {
    // Plain offsets become equality checks, so hasRange(6, 11) needs start 6 and end 11 exactly.
    this(new IsEqual(start), new IsEqual(end));
  }

  public HasRange(Matcher<Integer> startOffsetMatcher, Matcher<Integer> endOffsetMatcher) {
    this.startMatcher = new HasStartOffset(startOffsetMatcher);
    this.endMatcher = new HasEndOffset(endOffsetMatcher);
  }

  @Override
  protected boolean matchesSafely(Annotation annotation, Description mismatchDescription) {
    // Both checks run even when the start already fails, and the message always names both
    // offsets, for example: was start '6' and end '11'.
    boolean matchesStart = startMatcher.matches(annotation);
    boolean matchesEnd = endMatcher.matches(annotation);
    StringBuilder misMatchDescriptionBuilder = new StringBuilder();
    misMatchDescriptionBuilder.append("was start '")
      .append(annotation.start()).append("' and end '")
      .append(annotation.end()).append("'.");

    mismatchDescription.appendText(misMatchDescriptionBuilder.toString());
    return matchesStart && matchesEnd;
  }

  @Override
  public void describeTo(Description description) {
    description
      .appendValue(startMatcher)
      .appendText(" and ")
      .appendValue(endMatcher);
  }

  @Factory
  public static Matcher<Annotation> hasRange(int start, int end) {
    return new HasRange(start, end);
  }

  @Factory
  public static Matcher<Annotation> hasRange(Matcher<Integer> startOffsetMatcher, Matcher<Integer> endOffsetMatcher) {
    return new HasRange(startOffsetMatcher, endOffsetMatcher);
  }
}

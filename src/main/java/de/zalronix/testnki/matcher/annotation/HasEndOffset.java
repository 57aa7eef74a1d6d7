/*
 * Matches an Annotation whose end offset, read from end(), satisfies an inner Integer matcher. The
 * int forms wrap the offset in an equality check.
 */
package de.zalronix.testnki.matcher.annotation;

import de.zalronix.libnki.document.Annotation;

import org.hamcrest.Description;
import org.hamcrest.Factory;
import org.hamcrest.Matcher;
import org.hamcrest.TypeSafeDiagnosingMatcher;
import org.hamcrest.core.IsEqual;

public class HasEndOffset extends TypeSafeDiagnosingMatcher<Annotation> {
  private final Matcher<Integer> matcher;

  /**
   * The value is compared for equality with annotation.end().
   */
  public HasEndOffset(int endOffset) {
    this(new IsEqual(endOffset));
  }

  public HasEndOffset(Matcher<Integer> matcher) {
    this.matcher = matcher;
  }

  @Override
  public void describeTo(Description description) {
    description.appendText("annotation with end offset ").appendValue(matcher);
  }

  @Override
  protected boolean matchesSafely(Annotation annotation, Description mismatchDescription) {
    // The actual end offset is recorded before matching so a failed assertion can show it.
    mismatchDescription.appendText("was ").appendValue(annotation.end());
    return matcher.matches(annotation.end());
  }

  @Factory
  public static Matcher<Annotation> hasEndOffset(int offset) {
    return new HasEndOffset(offset);
  }

  @Factory
    public static Matcher<Annotation> hasEndOffset(Matcher<Integer> matcher) {
    return new HasEndOffset(matcher);
  }
}

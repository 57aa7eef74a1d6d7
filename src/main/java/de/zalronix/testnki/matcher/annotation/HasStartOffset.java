/*
 * Matches an Annotation whose start offset, read from start(), satisfies an inner Integer matcher.
 * The int forms wrap the offset in an equality check.
 */
package de.zalronix.testnki.matcher.annotation;

import de.zalronix.libnki.document.Annotation;

import org.hamcrest.Description;
import org.hamcrest.Factory;
import org.hamcrest.Matcher;
import org.hamcrest.TypeSafeDiagnosingMatcher;
import org.hamcrest.core.IsEqual;

public class HasStartOffset extends TypeSafeDiagnosingMatcher<Annotation> {
  private final Matcher<Integer> matcher;

  public HasStartOffset(int startOffset) {
    this(new IsEqual(startOffset));
  }

  public HasStartOffset(Matcher<Integer> matcher) {
    this.matcher = matcher;
  }

  @Override
  public void describeTo(Description description) {
    description.appendText("annotation with start offset ").appendValue(matcher);
  }

  @Override
  protected boolean matchesSafely(Annotation annotation, Description mismatchDescription) {
    // The actual start offset is recorded before matching so a failed assertion can show it.
    mismatchDescription.appendText("was ").appendValue(annotation.start());
    return matcher.matches(annotation.start());
  }

  @Factory
  public static Matcher<Annotation> hasStartOffset(int offset) {
    return new HasStartOffset(offset);
  }

  @Factory
    public static Matcher<Annotation> hasStartOffset(Matcher<Integer> matcher) {
    return new HasStartOffset(matcher);
  }
}

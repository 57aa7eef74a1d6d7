/*
 * Matches an Annotation whose original text, from getOriginalText, satisfies a String matcher. A
 * plain string is wrapped in an equality check. Unlike IsText, this never reads the text that
 * withText replaces in the test builder.
 */
package de.zalronix.testnki.matcher.annotation;

import de.zalronix.libnki.document.Annotation;

import org.hamcrest.Description;
import org.hamcrest.Factory;
import org.hamcrest.Matcher;
import org.hamcrest.TypeSafeDiagnosingMatcher;
import org.hamcrest.core.IsEqual;

public class IsOriginalText extends TypeSafeDiagnosingMatcher<Annotation> {
  private final Matcher<String> textMatcher;

  public IsOriginalText(String text) {
    this(new IsEqual<String>(text));
  }

  public IsOriginalText(Matcher<String> matcher) {
    this.textMatcher = matcher;
  }

  @Factory
  public static Matcher<Annotation> isOriginalText(String text) {
    return new IsOriginalText(text);
  }

  @Factory
  public static Matcher<Annotation> isOriginalText(Matcher<String> textMatcher) {
    return new IsOriginalText(textMatcher);
  }


  @Override
  protected boolean matchesSafely(Annotation annotation, Description mismatchDescription) {
    String text = annotation.getOriginalText();
    // appendText writes the actual text without the quotes that appendValue adds.
    mismatchDescription.appendText("was ").appendText(text);
    return textMatcher.matches(text);
  }

  @Override
  public void describeTo(Description description) {
    description.appendText("annotation with original text ").appendValue(textMatcher);
  }
}

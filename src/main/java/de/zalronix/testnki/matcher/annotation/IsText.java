/*
 * Matches an Annotation whose text, from getText, satisfies a String matcher, with plain strings
 * wrapped in an equality check. After add("Hello").withText("hello") in the test builder,
 * isText("hello") matches.
 */
package de.zalronix.testnki.matcher.annotation;

import de.zalronix.libnki.document.Annotation;

import org.hamcrest.Description;
import org.hamcrest.Factory;
import org.hamcrest.Matcher;
import org.hamcrest.TypeSafeDiagnosingMatcher;
import org.hamcrest.core.IsEqual;

public class IsText extends TypeSafeDiagnosingMatcher<Annotation> {
  private final Matcher<String> textMatcher;

  public IsText(String text) {
    this(new IsEqual<String>(text));
  }

  public IsText(Matcher<String> matcher) {
    this.textMatcher = matcher;
  }

  @Factory
  public static Matcher<Annotation> isText(String text) {
    return new IsText(text);
  }

  @Factory
  public static Matcher<Annotation> isText(Matcher<String> textMatcher) {
    return new IsText(textMatcher);
  }


  @Override
  protected boolean matchesSafely(Annotation annotation, Description mismatchDescription) {
    String text = annotation.getText();
    // Written before matching, so a failed assertion shows the actual text.
    mismatchDescription.appendText("was ").appendText(text);
    return textMatcher.matches(text);
  }

  @Override
  public void describeTo(Description description) {
    description.appendText("annotation with text value ").appendValue(textMatcher);
  }
}

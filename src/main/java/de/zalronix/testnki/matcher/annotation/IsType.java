/*
 * Matches an Annotation whose type, from type(), satisfies a String matcher, and a plain string is
 * wrapped in an equality check. A builder span added with add(text) has type "token", so
 * isType("token") matches it.
 */
package de.zalronix.testnki.matcher.annotation;

import de.zalronix.libnki.document.Annotation;

import org.hamcrest.Description;
import org.hamcrest.Factory;
import org.hamcrest.Matcher;
import org.hamcrest.TypeSafeDiagnosingMatcher;
import org.hamcrest.core.IsEqual;

public class IsType extends TypeSafeDiagnosingMatcher<Annotation> {
  private final Matcher<String> typeMatcher;

  public IsType(String type) {
    this(new IsEqual<String>(type));
  }

  public IsType(Matcher<String> matcher) {
    this.typeMatcher = matcher;
  }

  @Factory
  public static Matcher<Annotation> isType(String type) {
    return new IsType(type);
  }

  @Factory
  public static Matcher<Annotation> isType(Matcher<String> typeMatcher) {
    return new IsType(typeMatcher);
  }


  @Override
  protected boolean matchesSafely(Annotation annotation, Description mismatchDescription) {
    String type = annotation.type();
    // The actual type is recorded first so a failed assertion can show it.
    mismatchDescription.appendText("was ").appendText(type);
    return typeMatcher.matches(type);
  }

  @Override
  public void describeTo(Description description) {
    description.appendText("annotation with type ").appendValue(typeMatcher);
  }
}

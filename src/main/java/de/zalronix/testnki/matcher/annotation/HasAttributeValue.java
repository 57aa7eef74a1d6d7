/*
 * Matches an Annotation whose named attribute exists and satisfies an inner matcher, either given
 * directly or built as an equality check on a fixed value.
 */
package de.zalronix.testnki.matcher.annotation;

import de.zalronix.libnki.document.Annotation;

import org.hamcrest.Description;
import org.hamcrest.Factory;
import org.hamcrest.Matcher;
import org.hamcrest.TypeSafeDiagnosingMatcher;
import org.hamcrest.core.IsEqual;

public class HasAttributeValue extends TypeSafeDiagnosingMatcher<Annotation> {
  private final String attributeName;
  /**
   * Raw type, so the inner matcher may accept any attribute value type.
   */
  private final Matcher valueMatcher;

  public HasAttributeValue(String attributeName, Object attributeValue) {
    this(attributeName, new IsEqual(attributeValue));
  }

  public HasAttributeValue(String attributeName, Matcher valueMatcher) {
    this.attributeName = attributeName;
    this.valueMatcher = valueMatcher;
  }

  @Override
  public void describeTo(Description description) {
    description.appendText("an attribute value ").appendValue(valueMatcher);
  }

  @Factory
  public static Matcher<Annotation> hasAttributeValue(String attributeName, Object attributeValue) {
    return new HasAttributeValue(attributeName, attributeValue);
  }

  @Factory
  public static Matcher<Annotation> hasAttributeValue(String attributeName, Matcher valueMatcher) {
    return new HasAttributeValue(attributeName, valueMatcher);
  }

  @Override
  protected boolean matchesSafely(Annotation annotation, Description mismatchDescription) {
    // A missing attribute fails before the value matcher runs, so even a matcher for null cannot
    // pass here.
    if (!annotation.hasAttribute(attributeName)) {
      mismatchDescription.appendText("no such attribute was given.");
      return false;
    }

    Object attributeValue = annotation.getAttribute(attributeName);
    // The actual value is written before matching; Hamcrest shows it only when the match fails.
    mismatchDescription.appendText("was ").appendValue(attributeValue);
    return valueMatcher.matches(attributeValue);
  }
}

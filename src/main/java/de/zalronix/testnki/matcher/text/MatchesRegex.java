/*
 * Hamcrest matcher that accepts a string only when the regular expression matches all of it, and
 * names that expression when describing itself.
 */
package de.zalronix.testnki.matcher.text;

import org.hamcrest.Description;
import org.hamcrest.Factory;
import org.hamcrest.Matcher;
import org.hamcrest.TypeSafeDiagnosingMatcher;

/**
 * Matches a String that the regular expression matches as a whole, as String.matches does.
 */
public class MatchesRegex extends TypeSafeDiagnosingMatcher<String> {
  private final String regex;

  public MatchesRegex(String regex) {
    this.regex = regex;
  }

  @Factory
  public static Matcher<String> matchesRegex(String regex) {
    return new MatchesRegex(regex);
  }

  @Override
  protected boolean matchesSafely(String text, Description mismatchDescription) {
    // Written unconditionally because Hamcrest passes a real description here only when it reports
    // a mismatch; null input is rejected before this method runs.
    mismatchDescription.appendText("was ").appendValue(text);
    // Whole-string match, so "o" fails on "dog" even though "dog" contains it.
    return text.matches(regex);
  }

  @Override
  public void describeTo(Description description) {
    description.appendText("a string matching the regular expression ").appendValue(regex);
  }
}

/*
 * Builds the sentence "Der Hund bellt" with the test document builder, takes its single "noun"
 * annotation and runs five annotation matchers on it through check, which prints either a match or
 * Hamcrest's expected-and-actual text.
 */
import static de.zalronix.testnki.matcher.Matchers.hasAttributeValue;
import static de.zalronix.testnki.matcher.Matchers.hasRange;
import static de.zalronix.testnki.matcher.Matchers.isText;
import static de.zalronix.testnki.matcher.Matchers.isType;
import static de.zalronix.testnki.matcher.Matchers.matchesRegex;

import de.zalronix.libnki.document.Annotation;
import de.zalronix.testnki.builder.TestDocumentBuilder;

import org.hamcrest.Matcher;
import org.hamcrest.StringDescription;

/**
 * Builds "Der Hund bellt" and tries several matchers on the annotation of "Hund".
 */
public class Example {
  public static void main(String[] args) {
    Annotation hund = new TestDocumentBuilder()
        .add("Der").add("Hund", "noun").withAttribute("number", "singular").add("bellt")
        .getOnlyAnnotation("noun");

    check("isType(\"noun\")", isType("noun"), hund);
    check("hasRange(4, 8)", hasRange(4, 8), hund);
    check("hasAttributeValue(\"number\", \"singular\")", hasAttributeValue("number", "singular"), hund);
    check("isText(matchesRegex(\"[A-Z][a-z]+\"))", isText(matchesRegex("[A-Z][a-z]+")), hund);
    // Fails on purpose: "Der" and one space put "Hund" at offsets 4 to 8, so this line shows what
    // the mismatch output looks like.
    check("hasRange(0, 3)", hasRange(0, 3), hund);
  }

  private static void check(String name, Matcher<Annotation> matcher, Annotation annotation) {
    if (matcher.matches(annotation)) {
      System.out.println(name + ": matched");
    } else {
      StringDescription mismatch = new StringDescription();
      // describeMismatch writes the actual value into the fresh description, while
      // StringDescription.toString(matcher) gives the describeTo text used after "expected".
      matcher.describeMismatch(annotation, mismatch);
      System.out.println(name + ": no match; expected " + StringDescription.toString(matcher)
          + ", but " + mismatch);
    }
  }
}

/*
 * String and display helpers treat whitespace-only text as empty and build names, hub labels and
 * training labels from optional parts. createCSV joins one bean property across a collection
 * through BeanUtils. toCamelCase capitalises each space-separated word, and the password-reset
 * token is a SHA-1 hex digest of the username, the current time and random bits. There are also
 * Yes/No conversions for booleans.
 */
package com.dortavik.driver.common.util;

import com.dortavik.common.model.pojo.AbstractVersionedEntity;
import com.dortavik.driver.common.model.User;

import java.beans.PropertyDescriptor;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Collection;

import org.joda.time.DateTime;
import org.springframework.util.CollectionUtils;

/**
 * Utility class
 */
public class DriverBusinessUtils {

  private static final SecureRandom SECURE_RANDOM = new SecureRandom();

  private DriverBusinessUtils() {

  }

  public static boolean isEmpty(final String str) {
    // Trimming means "   " counts as empty, the same as null.
    return str == null || str.trim().length() == 0;
  }

  public static boolean isNotEmpty(final String str) {
    return !isEmpty(str);
  }

  public static String trimToNull(final String str) {
    return !isEmpty(str) ? str.trim() : null;
  }

  public static String toCamelCase(final String str) {
    // Despite the name, each space-separated word is capitalised and the spaces are kept, e.g.
    // "jOHN smith" becomes "John Smith".
    return toProperCase(str);
  }

  /**
   * "Austin" and "TX" give "Austin, TX", a blank state gives "Austin", and two blanks give "".
   * Parts are appended untrimmed.
   */
  public static String getHubDisplayName(final String city, final String state) {
    StringBuilder strBuilder = new StringBuilder();
    boolean validCity = false;
    if (isNotEmpty(city)) {
      strBuilder.append(city);
      validCity = true;
    }
    if (isNotEmpty(state)) {
      if (validCity) {
        strBuilder.append(", ");
      }
      strBuilder.append(state);
    }

    return strBuilder.toString();
  }

  public static String createCSV(final Collection<?> coll, final String propertyName) {
    if (!CollectionUtils.isEmpty(coll)) {
      Object firstObj = coll.iterator().next();

      // The descriptor comes from the first element's class alone. An element of another class
      // fails inside BeanUtils, reads as null, and is skipped.
      PropertyDescriptor propertyDescriptor = BeanUtils.getPropertyDescriptor(firstObj.getClass(), propertyName);

      if (propertyDescriptor != null) {
        StringBuilder strBuilder = new StringBuilder();

        boolean appendComma = false;
        for (Object obj : coll) {
          Object value = BeanUtils.getBeanPropertyValue(obj, propertyDescriptor);
          // Null values are left out with no stray separator, so values A, null, B give "A, B".
          // The result is "" when every value is null, and null when the collection is empty or
          // the property does not exist.
          if (value != null) {
            if (appendComma) {
              strBuilder.append(", ");
            }
            strBuilder.append(value.toString());
            appendComma = true;
          }
        }
        return strBuilder.toString();
      }
    }

    return null;
  }

  /**
   * The hashed input is the username, then the current time's text, then a 130-bit random number
   * written in base 32.
   */
  public static String generateHashOnForgotPassword(final String username) {
    // Random part keeps the reset token unpredictable
    return createSHA1Hash(username + new DateTime().toString() + new BigInteger(130, SECURE_RANDOM).toString(32));
  }

  public static <E extends AbstractVersionedEntity> boolean isDeleted(final E entity) {
    // A null archived flag counts as not deleted.
    return entity.getArchived() != null && entity.getArchived();
  }

  private static String toProperCase(final String str) {
    StringBuilder strBuilder = new StringBuilder();

    if (!isEmpty(str)) {
      boolean capitalizeNext = true;
      for (int i = 0; i < str.length(); i++) {
        char ch = str.charAt(i);

        // Only a plain space starts a new word. Runs of spaces are kept, and letters after hyphens
        // or apostrophes are lowercased, e.g. "mcDONALD-o'neil" becomes "Mcdonald-o'neil".
        if (capitalizeNext && ch != ' ') {
          strBuilder.append(Character.toUpperCase(ch));
          capitalizeNext = false;
        } else if (ch == ' ') {
          capitalizeNext = true;
          strBuilder.append(ch);
        } else {
          strBuilder.append(Character.toLowerCase(ch));
        }
      }
    }
    return strBuilder.toString();
  }

  private static String createSHA1Hash(String input) {
    MessageDigest md;
    try {
      md = MessageDigest.getInstance("SHA1");
      md.reset();
      byte[] buffer = input.getBytes("UTF-8");
      md.update(buffer);
      byte[] digest = md.digest();

      StringBuilder hexStrBuilder = new StringBuilder();
      for (int i = 0; i < digest.length; i++) {
        // Adding 0x100 and dropping the first digit pads each byte to two hex digits: 0x0a becomes
        // "10a", then "0a". The 20 SHA-1 bytes give 40 characters.
        hexStrBuilder.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
      }
      return hexStrBuilder.toString();

    } catch (Exception e) {
      e.printStackTrace();
      // On failure, the result is the decimal hashCode of the input, which is neither hex nor 40
      // characters long.
      return String.valueOf(input.hashCode());
    }
  }

  public static String getFullName(String firstName, String lastName) {
    StringBuilder strBuilder = new StringBuilder();
    if (isNotEmpty(firstName)) {
      strBuilder.append(firstName.trim());
    }
    if (isNotEmpty(lastName)) {
      strBuilder.append(" ").append(lastName.trim());
    }
    // The final trim removes the leading space that a last name alone would leave.
    return strBuilder.toString().trim();
  }

  public static String getEmailName(User user) {
    String name = getFullName(toCamelCase(user.getFirstName()), toCamelCase(user.getLastname()));
    if (isEmpty(name)) {
      // The username is used only when both name parts are blank after proper-casing.
      name = user.getUserName();
    }
    return name;
  }

  public static String getTrainingDisplayName(String trainingName, String location) {
    StringBuilder strBuilder = new StringBuilder();
    // trainingName is appended as given, so a null name prints as "null".
    strBuilder.append(trainingName);
    if (isNotEmpty(location)) {
      strBuilder.append(" - ").append(location);
    }
    return strBuilder.toString();
  }

  public static String booleanToString(boolean bool) {
    return bool ? "Yes" : "No";
  }

  public static boolean stringToBoolean(String str) {
    // Surrounding whitespace and case are ignored. Anything other than "yes", including null,
    // gives false.
    return str != null && str.trim().equalsIgnoreCase("Yes");
  }

  public static String createTrainingMilestone(Integer trainingsAttendedCount, Integer trainingsAssignedCount) {
    StringBuilder strBuilder = new StringBuilder();
    // Counts are appended as objects, so 3 and null give "3/null".
    strBuilder.append(trainingsAttendedCount).append("/").append(trainingsAssignedCount);
    return strBuilder.toString();
  }

  public static String getTrainingAttended(boolean attended) {
    return attended ? "Attended" : "Not Attended";
  }

}

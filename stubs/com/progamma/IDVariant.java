// Stand-in for the host framework (com.progamma), which is not to be had: a typed value.
package com.progamma;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * A mutable value of one of the types integer (1), float (2), date-time (3) or text (5); a value
 * that was never set is null (type 0). Booleans are integers: -1 is true, 0 false.
 */
public class IDVariant implements Serializable {
  public static final int NULL = 0, INTEGER = 1, FLOAT = 2, DATETIME = 3, TEXT = 5;
  private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

  private int type;
  private Object value;

  public IDVariant() {
  }

  /** An empty value of the given type: 0 for numbers, "" for text, no date for a date-time. */
  public IDVariant(int value, int type) {
    this.type = type;
    if (type == INTEGER) this.value = (long) value;
    else if (type == FLOAT) this.value = (double) value;
    else if (type == TEXT) this.value = "";
  }

  public IDVariant(long value) {
    type = INTEGER;
    this.value = value;
  }

  public IDVariant(int value) {
    this((long) value);
  }

  public IDVariant(double value) {
    type = FLOAT;
    this.value = value;
  }

  public IDVariant(String value) {
    type = TEXT;
    this.value = value == null ? "" : value;
  }

  public IDVariant(boolean value) {
    this(value ? -1L : 0L);
  }

  public IDVariant(LocalDateTime value) {
    type = value == null ? NULL : DATETIME;
    this.value = value;
  }

  public IDVariant(IDVariant other) {
    if (other != null) set(other);
  }

  /** A copy converted to the given type. */
  public IDVariant(IDVariant other, int type) {
    this.type = type;
    if (type == INTEGER) value = other.longValue();
    else if (type == FLOAT) value = other.doubleValue();
    else if (type == TEXT) value = other.stringValue();
    else if (type == DATETIME) value = other.dateValue();
    else value = null;
  }

  public static IDVariant convertObject(Object o) {
    if (o == null) return new IDVariant();
    if (o instanceof IDVariant) return new IDVariant((IDVariant) o);
    if (o instanceof Boolean) return new IDVariant(((Boolean) o).booleanValue());
    if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte) return new IDVariant(((Number) o).longValue());
    if (o instanceof Number) return new IDVariant(((Number) o).doubleValue());
    if (o instanceof LocalDateTime) return new IDVariant((LocalDateTime) o);
    return new IDVariant(o.toString());
  }

  public int getType() {
    return type;
  }

  public boolean isNull() {
    return value == null;
  }

  public void set(IDVariant other) {
    type = other.type;
    value = other.value;
  }

  public boolean isNumeric() {
    return type == INTEGER || type == FLOAT;
  }

  public long longValue() {
    if (value instanceof Long) return (Long) value;
    if (value instanceof Double) return (long) (double) (Double) value;
    if (value instanceof String) {
      String s = ((String) value).trim();
      try {
        return Long.parseLong(s);
      } catch (NumberFormatException e) {
        try {
          return (long) Double.parseDouble(s);
        } catch (NumberFormatException e2) {
          return 0;
        }
      }
    }
    return 0;
  }

  public double doubleValue() {
    if (value instanceof Number) return ((Number) value).doubleValue();
    if (value instanceof String) {
      try {
        return Double.parseDouble(((String) value).trim());
      } catch (NumberFormatException e) {
        return 0;
      }
    }
    return 0;
  }

  public int intValue() {
    return (int) longValue();
  }

  public boolean booleanValue() {
    if (value instanceof String) {
      String s = ((String) value).trim();
      return !(s.isEmpty() || s.equals("0") || s.equalsIgnoreCase("false"));
    }
    if (value instanceof LocalDateTime) return true;
    return doubleValue() != 0;
  }

  public LocalDateTime dateValue() {
    if (value instanceof LocalDateTime) return (LocalDateTime) value;
    if (value instanceof String && !((String) value).isEmpty()) {
      String s = ((String) value).trim().replace('T', ' ');
      return LocalDateTime.parse(s.length() == 10 ? s + " 00:00:00" : s, FORMAT);
    }
    return null;
  }

  public String stringValue() {
    if (value == null) return "";
    if (value instanceof Double) return BigDecimal.valueOf((Double) value).stripTrailingZeros().toPlainString();
    if (value instanceof LocalDateTime) return ((LocalDateTime) value).format(FORMAT);
    return value.toString();
  }

  /** Numbers compare by value, dates by time, anything else as text; a null value is the other side's empty value. */
  public int compareTo(IDVariant other, boolean caseSensitive) {
    IDVariant o = other == null ? new IDVariant() : other;
    if ((isNumeric() || value == null) && (o.isNumeric() || o.value == null) && (isNumeric() || o.isNumeric()))
      return Double.compare(doubleValue(), o.doubleValue());
    if (value instanceof LocalDateTime && o.value instanceof LocalDateTime)
      return ((LocalDateTime) value).compareTo((LocalDateTime) o.value);
    if (isNumeric() != o.isNumeric() && isNumber(stringValue()) && isNumber(o.stringValue()))
      return Double.compare(doubleValue(), o.doubleValue());
    String a = stringValue(), b = o.stringValue();
    return caseSensitive ? Integer.signum(a.compareTo(b)) : Integer.signum(a.compareToIgnoreCase(b));
  }

  private static boolean isNumber(String s) {
    try {
      Double.parseDouble(s.trim());
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  public boolean equals(IDVariant other, boolean caseSensitive) {
    return compareTo(other, caseSensitive) == 0;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof IDVariant && compareTo((IDVariant) other, true) == 0;
  }

  @Override
  public int hashCode() {
    return isNumeric() ? Double.hashCode(doubleValue()) : stringValue().hashCode();
  }

  @Override
  public String toString() {
    return stringValue();
  }
}

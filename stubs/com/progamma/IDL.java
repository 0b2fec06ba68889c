// Stand-in for the host framework (com.progamma), which is not to be had: the language's functions.
package com.progamma;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.time.LocalDateTime;
import java.time.LocalTime;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Arithmetic, text, date and JSON functions on IDVariant values. Text positions are 1-based.
 * HttpRequest sends a real GET; the system property "idl.host.NAME" points the host NAME at
 * another address (scheme, host and port) on this machine.
 */
public class IDL {

  private static boolean integers(IDVariant a, IDVariant b) {
    return a.getType() != IDVariant.FLOAT && b.getType() != IDVariant.FLOAT;
  }

  /** Numbers add; when either side is text the two texts are joined. */
  public static IDVariant Add(IDVariant a, IDVariant b) {
    if (a.getType() == IDVariant.TEXT || b.getType() == IDVariant.TEXT) return new IDVariant(a.stringValue() + b.stringValue());
    if (integers(a, b)) return new IDVariant(a.longValue() + b.longValue());
    return new IDVariant(a.doubleValue() + b.doubleValue());
  }

  public static IDVariant Sub(IDVariant a, IDVariant b) {
    if (integers(a, b)) return new IDVariant(a.longValue() - b.longValue());
    return new IDVariant(a.doubleValue() - b.doubleValue());
  }

  public static IDVariant Mul(IDVariant a, IDVariant b) {
    if (integers(a, b)) return new IDVariant(a.longValue() * b.longValue());
    return new IDVariant(a.doubleValue() * b.doubleValue());
  }

  /** Two integers divide whole; with a float the result is a fraction. */
  public static IDVariant Div(IDVariant a, IDVariant b) {
    if (integers(a, b)) return new IDVariant(a.longValue() / b.longValue());
    return new IDVariant(a.doubleValue() / b.doubleValue());
  }

  public static IDVariant Mod(IDVariant a, IDVariant b) {
    if (integers(a, b)) return new IDVariant(a.longValue() % b.longValue());
    return new IDVariant(a.doubleValue() % b.doubleValue());
  }

  public static IDVariant Floor(IDVariant x) {
    if (x.getType() != IDVariant.FLOAT) return new IDVariant(x.longValue());
    return new IDVariant((long) Math.floor(x.doubleValue()));
  }

  public static IDVariant Round(IDVariant x, IDVariant digits) {
    return new IDVariant(BigDecimal.valueOf(x.doubleValue()).setScale(digits.intValue(), RoundingMode.HALF_UP).doubleValue());
  }

  private static LocalDateTime date(IDVariant d) {
    LocalDateTime t = d.dateValue();
    if (t == null) throw new IllegalArgumentException("Not a date: '" + d + "'");
    return t;
  }

  public static IDVariant Day(IDVariant d) {
    return new IDVariant(date(d).getDayOfMonth());
  }

  public static IDVariant Month(IDVariant d) {
    return new IDVariant(date(d).getMonthValue());
  }

  public static IDVariant Year(IDVariant d) {
    return new IDVariant(date(d).getYear());
  }

  public static IDVariant Hour(IDVariant d) {
    return new IDVariant(date(d).getHour());
  }

  public static IDVariant Minute(IDVariant d) {
    return new IDVariant(date(d).getMinute());
  }

  public static IDVariant Now() {
    return new IDVariant(LocalDateTime.now().withNano(0));
  }

  public static IDVariant Today() {
    return new IDVariant(LocalDateTime.now().with(LocalTime.MIDNIGHT));
  }

  /** Parts: yyyy years, q quarters, m months, d/y/w days, ww weeks, h hours, n minutes, s seconds. */
  public static IDVariant DateAdd(IDVariant part, IDVariant n, IDVariant d) {
    LocalDateTime t = date(d);
    long k = n.longValue();
    switch (part.stringValue().toLowerCase()) {
      case "yyyy": return new IDVariant(t.plusYears(k));
      case "q": return new IDVariant(t.plusMonths(3 * k));
      case "m": return new IDVariant(t.plusMonths(k));
      case "d": case "y": case "w": return new IDVariant(t.plusDays(k));
      case "ww": return new IDVariant(t.plusWeeks(k));
      case "h": return new IDVariant(t.plusHours(k));
      case "n": return new IDVariant(t.plusMinutes(k));
      case "s": return new IDVariant(t.plusSeconds(k));
      default: throw new IllegalArgumentException("Unknown date part '" + part + "'");
    }
  }

  /** Throws when the parts make no date, such as month 13. */
  public static IDVariant DateTimeEx(IDVariant y, IDVariant m, IDVariant d, IDVariant h, IDVariant n, IDVariant s) {
    return new IDVariant(LocalDateTime.of(y.intValue(), m.intValue(), d.intValue(), h.intValue(), n.intValue(), s.intValue()));
  }

  /** The 1-based position of what in text, 0 when absent. */
  public static IDVariant Find(IDVariant text, IDVariant what) {
    return Find(text, what, new IDVariant(1));
  }

  public static IDVariant Find(IDVariant text, IDVariant what, IDVariant start) {
    int from = Math.max(start.intValue(), 1) - 1;
    return new IDVariant(text.stringValue().indexOf(what.stringValue(), from) + 1);
  }

  /** From a start below 1 or past the end the result is empty. */
  public static IDVariant SubStr(IDVariant s, IDVariant start, IDVariant len) {
    String t = s.stringValue();
    int from = start.intValue();
    if (from < 1 || from > t.length()) return new IDVariant("");
    return new IDVariant(t.substring(from - 1, Math.min(t.length(), from - 1 + Math.max(len.intValue(), 0))));
  }

  public static IDVariant Left(IDVariant s, IDVariant n) {
    String t = s.stringValue();
    return new IDVariant(t.substring(0, Math.max(0, Math.min(t.length(), n.intValue()))));
  }

  public static IDVariant Right(IDVariant s, IDVariant n) {
    String t = s.stringValue();
    return new IDVariant(t.substring(t.length() - Math.max(0, Math.min(t.length(), n.intValue()))));
  }

  public static IDVariant Length(IDVariant s) {
    return new IDVariant(s.stringValue().length());
  }

  /** One pass over s: the inserted text is not searched again. */
  public static IDVariant Replace(IDVariant s, IDVariant find, IDVariant repl) {
    if (find.stringValue().isEmpty()) return new IDVariant(s.stringValue());
    return new IDVariant(s.stringValue().replace(find.stringValue(), repl.stringValue()));
  }

  public static IDVariant ToString(IDVariant x) {
    return new IDVariant(x.stringValue());
  }

  /** An empty or non-numeric text gives 0. */
  public static IDVariant ToInteger(IDVariant x) {
    return new IDVariant(x.longValue());
  }

  public static IDVariant NullValue(IDVariant x, IDVariant def) {
    return x == null || x.isNull() ? def : x;
  }

  /** Replaces |1 .. |n in fmt by the arguments in order. */
  public static IDVariant FormatMessage(IDVariant fmt, IDVariant... args) {
    String f = fmt.stringValue();
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < f.length(); i++) {
      char c = f.charAt(i);
      int k = i + 1 < f.length() ? Character.digit(f.charAt(i + 1), 10) : -1;
      if (c == '|' && k >= 1 && k <= args.length) {
        sb.append(args[k - 1] == null ? "" : args[k - 1].stringValue());
        i++;
      } else
        sb.append(c);
    }
    return new IDVariant(sb.toString());
  }

  /** A GET of url; the body of the answer. */
  public static IDVariant HttpRequest(Object frame, IDVariant url) throws Exception {
    URI uri = URI.create(url.stringValue());
    String other = System.getProperty("idl.host." + uri.getHost());
    if (other != null) uri = URI.create(other + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
    HttpClient client = HttpClient.newHttpClient();
    HttpResponse<String> r = client.send(java.net.http.HttpRequest.newBuilder(uri).GET().build(), HttpResponse.BodyHandlers.ofString());
    return new IDVariant(r.body());
  }

  /** An IDMap for a JSON object, an IDArray for a JSON array. */
  public static Object JSON_Parse(String json) {
    String t = json.trim();
    return t.startsWith("[") ? fromJson(new JSONArray(t)) : fromJson(new JSONObject(t));
  }

  private static Object fromJson(Object o) {
    if (o instanceof JSONObject) {
      IDMap m = new IDMap();
      JSONObject jo = (JSONObject) o;
      for (String k : jo.keySet()) {
        Object v = fromJson(jo.get(k));
        if (v instanceof IDVariant) m.set_Value(new IDVariant(k), (IDVariant) v);
        else m.set_Object(new IDVariant(k), v);
      }
      return m;
    }
    if (o instanceof JSONArray) {
      IDArray a = new IDArray();
      for (Object e : (JSONArray) o) {
        Object v = fromJson(e);
        if (v instanceof IDVariant) a.add_Value((IDVariant) v);
        else a.add_Object(v);
      }
      return a;
    }
    return o == JSONObject.NULL ? new IDVariant() : IDVariant.convertObject(o);
  }

  public static String JSON_Stringify(IDArray a) {
    return toJson(a).toString();
  }

  private static Object toJson(Object o) {
    if (o instanceof IDArray) {
      JSONArray ja = new JSONArray();
      IDArray a = (IDArray) o;
      for (int i = 0; i < a.Size(); i++) ja.put(toJson(a.get_Object(new IDVariant(i))));
      return ja;
    }
    if (o instanceof IDMap) {
      JSONObject jo = new JSONObject();
      IDMap m = (IDMap) o;
      IDArray keys = m.GetKeys();
      for (int i = 0; i < keys.Size(); i++) jo.put(keys.get_Value(new IDVariant(i)).stringValue(), toJson(m.get_Object(keys.get_Value(new IDVariant(i)))));
      return jo;
    }
    IDVariant v = (IDVariant) o;
    if (v == null || v.isNull()) return JSONObject.NULL;
    if (v.getType() == IDVariant.INTEGER) return v.longValue();
    if (v.getType() == IDVariant.FLOAT) return v.doubleValue();
    return v.stringValue();
  }

  public static void Sleep(int ms) throws InterruptedException {
    Thread.sleep(ms);
  }
}

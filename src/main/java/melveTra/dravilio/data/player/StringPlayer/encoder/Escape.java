/*
 * Escapes and unescapes text with a marker string. escape2 keeps letters and digits and writes
 * every other char as the marker plus two hex digits, or as the marker, "u" and four hex digits
 * when the char is at or above 0x100. unescape2 scans for the marker and parses the digits after
 * it. Both return "" for null input. escape and unescape pass a null marker, leaving the choice to
 * the "%" fallback given to trim, so a custom marker must be given to both sides.
 */
package melveTra.dravilio.data.player.StringPlayer.encoder;

import elreren.lang.StringPlayer;

public class Escape
{
  public static String escape(String s)
  {
    return escape2(s, null);
  }
  
  public static String escape2(String s, String c)
  {
    if (s == null) {
      return "";
    }
    String defc = "%";
    c = StringPlayer.Transformer.trim(c, defc);
    // Six chars per input char is the worst case for a one-char marker: "%u" plus four hex digits.
    StringBuilder rv = new StringBuilder(s.length() * 6);
    
    for (int i = 0; i < s.length(); i++)
    {
      char ch = s.charAt(i);
      // Character.isLetterOrDigit also accepts non-ASCII letters such as CJK ideographs, so those
      // pass through unchanged; only other chars at or above 0x100 take the "u" form, e.g. '—'
      // (0x2014) becomes "%u2014".
      if (Character.isLetterOrDigit(ch))
      {
        rv.append(ch);
      }
      else if (ch < 0x100)
      {
        rv.append(c);
        // The padding keeps exactly two digits, which unescape2 relies on: '\n' (0xa) becomes
        // "%0a" and ' ' (0x20) becomes "%20".
        if (ch < 0x10) {
          rv.append("0");
        }
        rv.append(Integer.toString(ch, 16));
      }
      else
      {
        rv.append(c + "u");
        // unescape2 reads exactly four hex digits after "u"
        String hex = Integer.toString(ch, 16);
        for (int k = hex.length(); k < 4; k++) {
          rv.append("0");
        }
        rv.append(hex);
      }
    }
    return rv.toString();
  }
  
  public static String unescape(String s)
  {
    return unescape2(s, null);
  }
  
  public static String unescape2(String s, String c)
  {
    if (s == null) {
      return "";
    }
    String defc = "%";
    c = StringPlayer.Transformer.trim(c, defc);
    StringBuilder rv = new StringBuilder();
    rv.ensureCapacity(s.length());
    int lastPos = 0;int pos = 0;
    
    // Each pass handles one of three cases: an escape at lastPos, no marker left, or a literal run
    // before the next marker.
    while (lastPos < s.length())
    {
      pos = s.indexOf(c, lastPos);
      if (pos == lastPos)
      {
        // A two-digit escape starts with a hex digit and never with 'u', and an escaped 'u' cannot
        // occur because letters are kept as they are, so this test tells the two forms apart.
        if (s.charAt(pos + c.length()) == 'u')
        {
          char ch = (char)Integer.parseInt(s.substring(pos + c.length() + 1, pos + c.length() + 5), 16);
          rv.append(ch);
          
          lastPos = pos + c.length() + 5;
        }
        else
        {
          char ch = (char)Integer.parseInt(s.substring(pos + c.length(), pos + c.length() + 2), 16);
          rv.append(ch);
          
          lastPos = pos + c.length() + 2;
        }
      }
      else if (pos == -1)
      {
        rv.append(s.substring(lastPos));
        lastPos = s.length();
      }
      else
      {
        // Only the literal text is copied here; the next pass finds the marker at lastPos and
        // decodes it.
        rv.append(s.substring(lastPos, pos));
        lastPos = pos;
      }
    }
    return rv.toString();
  }
}

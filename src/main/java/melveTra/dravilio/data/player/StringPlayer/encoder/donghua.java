/*
 * XOR-encodes text against a repeating key and writes each result as a four-char decimal group.
 * encode XORs the first byte of each source char with the first byte of the key char at the same
 * index, in the named charset or the platform default. When that source byte is negative, it also
 * XORs the char's second byte and adds a second group. decode parses the groups back, XORs them
 * with the key, and rebuilds two-byte chars from paired groups.
 */
package melveTra.dravilio.data.player.StringPlayer.encoder;

import java.io.UnsupportedEncodingException;

import elreren.lang.StringPlayer;
import elreren.lang.exception.RuntimeExceptionx;

public class donghua
{
  public static String encode(String s, String key)
  {
    return encode(s, key, null);
  }
  
  public static String encode(String s, String key, String charsetName)
  {
    if (StringPlayer.Blank.isBlank(s)) {
      return "";
    }
    charsetName = StringPlayer.Transformer.trim(charsetName, null);
    // A blank key is replaced with "examplekey" through transBlank, so encode and decode still
    // agree when no key is given.
    key = StringPlayer.Blank.transBlank(key, "examplekey");
    // This repeat count covers the text. With 5 chars and key "abc": n = (5 + 3) / 3 = 2, so
    // "abcabc" is cut to "abcab".
    int n = (s.length() + key.length()) / key.length();
    StringBuilder key1 = new StringBuilder();
    for (int i = 1; i <= n; i++) {
      key1.append(key);
    }
    key1 = key1.delete(s.length(), key1.length());
    
    StringBuilder result = new StringBuilder();
    for (int i = 0; i < s.length(); i++)
    {
      byte[] tmp;
      try
      {
        if (charsetName == null) {
          tmp = String.valueOf(key1.charAt(i)).getBytes();
        } else {
          tmp = String.valueOf(key1.charAt(i)).getBytes(charsetName);
        }
      }
      catch (UnsupportedEncodingException e)
      {
        throw new RuntimeExceptionx(e);
      }
      // Only the key char's first byte is used, and the same byte is XORed with both bytes of a
      // two-byte source char.
      int keycharasc = tmp[0];
      int scharasc;
      byte[] tmp2;
      try
      {
        if (charsetName == null) {
          tmp2 = String.valueOf(s.charAt(i)).getBytes();
        } else {
          tmp2 = String.valueOf(s.charAt(i)).getBytes(charsetName);
        }
        scharasc = tmp2[0];
      }
      catch (UnsupportedEncodingException e)
      {
        throw new RuntimeExceptionx(e);
      }
      int resultasc = keycharasc ^ scharasc;
      String resultascstr = StringPlayer.DataString.intString(resultasc, 4);
      
      // A negative first byte marks a char that takes more than one byte in the charset, so its
      // second byte is XORed with the same key byte and appended as a second group.
      if (scharasc < 0)
      {
        scharasc = tmp2[1];
        resultasc = keycharasc ^ scharasc;
        resultascstr = resultascstr + StringPlayer.DataString.intString(resultasc, 4);
      }
      result.append(resultascstr);
    }
    return result.toString();
  }
  
  public static String decode(String s, String key)
  {
    return decode(s, key, null);
  }
  
  public static String decode(String s, String key, String charsetName)
  {
    if (StringPlayer.Blank.isBlank(s)) {
      return "";
    }
    charsetName = StringPlayer.Transformer.trim(charsetName, null);
    key = StringPlayer.Blank.transBlank(key, "examplekey");
    // Key length is sized by the number of four-char groups, s.length() / 4. This is at least the
    // number of decoded chars, because paired groups give one char.
    int n = (s.length() / 4 + key.length()) / key.length();
    StringBuilder key1 = new StringBuilder();
    for (int i = 1; i <= n; i++) {
      key1.append(key);
    }
    key1 = key1.delete(s.length() / 4, key1.length());
    
    StringBuilder result = new StringBuilder();
    


    int j = 0; int i;
    // i counts groups and is advanced inside the body, twice for a paired char, while j counts
    // output chars and indexes the key, matching encode's one key char per source char.
    for (i = 0; i < s.length() / 4; j++)
    {
      int scharasc = 0;
      try
      {
        scharasc = Integer.parseInt(s.substring(i * 4, i * 4 + 4));
      }
      catch (Exception e)
      {
        // A group that is not a number makes the method return a message instead of throwing. The
        // message names the bad group, the whole input and the part decoded so far, so callers
        // cannot tell it from decoded text by its type.
        return "传入参数非法:" + s.substring(i * 4, i * 4 + 4) + " in " + s + " 已解析部分：" + result;
      }
      byte[] tmp = String.valueOf(key1.charAt(j)).getBytes();
      int keycharasc = tmp[0];
      int resultchar = keycharasc ^ scharasc;
      String resultchars = String.valueOf((char)resultchar);
      // A negative XOR result means encode split this char into two groups; the next group is read
      // and both bytes are decoded together through the charset.
      if (resultchar < 0)
      {
        i++;
        byte[] resultcharb = new byte[2];
        resultcharb[0] = ((byte)resultchar);
        try
        {
          scharasc = Integer.parseInt(s.substring(i * 4, i * 4 + 4));
        }
        catch (Exception e)
        {
          return "传入参数非法:" + s.substring(i * 4, i * 4 + 4) + " in " + s + " 已解析部分：" + result;
        }
        resultchar = keycharasc ^ scharasc;
        resultcharb[1] = ((byte)resultchar);
        try
        {
          if (charsetName == null) {
            resultchars = new String(resultcharb);
          } else {
            resultchars = new String(resultcharb, charsetName);
          }
        }
        catch (UnsupportedEncodingException e)
        {
          throw new RuntimeExceptionx(e);
        }
      }
      result.append(resultchars);i++;
    }
    return result.toString();
  }
}

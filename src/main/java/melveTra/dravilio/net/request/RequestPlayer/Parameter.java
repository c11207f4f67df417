/*
 * Reads named values out of a servlet request and converts them into booleans, numbers, strings,
 * dates, calendars, lists, arrays, maps or instances, each with a default supplied by the caller
 * or filled in by the method. Each typed getter is a short chain. Overloads without a default
 * supply zero, false, the empty string or null, then call the fullest overload. That overload
 * reads request.getParameter and hands the raw text to a StringPlayer, DatePlayer, MapPlayer or
 * InstanceManager helper. The IgnoreCase variants first rewrite the name through
 * getNameWithCorrectCase and then call the matching case-sensitive getter, so lookup and
 * conversion live in one place. The class keeps no per-request state, and getters read from
 * whichever request object they are given, including the one decodeRequest returns.
 */
package melveTra.dravilio.net.request.RequestPlayer;

import com.dratatra.common.data.player.MapPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import elreren.lang.StringPlayer;
import elreren.lang.time.DatePlayer;

import org.dravilio.net.request.EncodeRequest;
import org.dravilio.util.pattern.singleton.InstanceManager;

import melveTra.dravilio.net.request.SimpleUploadRequestDecoder;

/**
 * 从 请求中获取一些参数，并必要的解码。
 */
public class Parameter {

    /**
     * Empty-string default shared by the string, array and class-name getters; it is also what
     * getNameWithCorrectCase returns when no name matches.
     */
    private static final String BlankString = "";

    /**
     * Scans the request's parameter names in enumeration order and returns the first one equal to
     * paraName ignoring case. With both "Id" and "ID" present, a request for "id" gets whichever
     * the container lists first. When nothing matches it returns BlankString rather than null, so
     * the IgnoreCase getters then look up a parameter named by the empty string.
     */
    public final String getNameWithCorrectCase(final HttpServletRequest request, final String paraName) {
        Enumeration<?> pns = request.getParameterNames();
        String pn;
        while (pns.hasMoreElements()) {
            pn = (String) pns.nextElement();
            // equalsIgnoreCase is false for a null argument, so a null paraName always ends in
            // BlankString.
            if (pn.equalsIgnoreCase(paraName)) return pn;
        }
        return BlankString;
    }

    /**
     * @param request a servlet request
     * @return [0] 参数名称；[1] 参数值。
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final List<String>[] getIgnoreCaseParametersList(final HttpServletRequest request) {
        // The two lists are filled in step, so index i of the names list and index i of the values
        // list describe the same parameter. Both stay the same length because every add to one is
        // paired with an add to the other.
        List<String> paraNames = new ArrayList<String>();
        List<String> paraValues = new ArrayList<String>();

        final Enumeration<?> _paraNames = request.getParameterNames();
        String paraName, paraValue;
        while (_paraNames.hasMoreElements()) {
            paraName = (String) _paraNames.nextElement();
            // Names that are null or only whitespace are skipped, as are (below) values that are
            // null or empty; a value made only of spaces is kept because only its length is
            // checked.
            if (paraName == null || paraName.trim().length() == 0) continue;

            // getParameter returns just the first value of a multi-valued parameter, so later
            // values under the same name are not collected.
            paraValue = request.getParameter(paraName);
            if (paraValue == null || paraValue.length() == 0) continue;

            // Lower-casing happens after the value was fetched with the original name, and
            // duplicates are not merged: "Id=1&ID=2" yields the name "id" twice, once for each
            // value.
            paraName = paraName.toLowerCase();
            paraNames.add(paraName);

            paraValues.add(paraValue);
        }

        //noinspection unchecked
        return new List[]{paraNames, paraValues};
    }

    /**
     * Uses the same filtering as getIgnoreCaseParametersList but collects into an
     * insertion-ordered map keyed by the lower-cased name. When two names differ only in case, the
     * later one overwrites the value while the key keeps the position of the first. With Id listed
     * before ID, "Id=1&ID=2" gives {id=2}.
     */
    public final Map<String, String> getIgnoreCaseParametersMap(final HttpServletRequest request) {
        Map<String, String> rv = new LinkedHashMap<String, String>();
        final Enumeration<?> _paraNames = request.getParameterNames();
        String paraName, paraValue;
        while (_paraNames.hasMoreElements()) {
            paraName = (String) _paraNames.nextElement();
            if (paraName == null || paraName.trim().length() == 0) continue;

            paraValue = request.getParameter(paraName);
            if (paraValue == null || paraValue.length() == 0) continue;

            paraName = paraName.toLowerCase();
            rv.put(paraName, paraValue);
        }

        return rv;
    }

    /**
     * 解码请求（如果需要）。
     *
     * @param request 原始请求。
     * @return 解码后的请求。
     */
    public final HttpServletRequest decodeRequest(final HttpServletRequest request) {
        // EncodeRequest alone decides whether the request needs wrapping; otherwise the same
        // object comes back, so callers can always use the result in place of the argument.
        if (EncodeRequest.isEncodeRequest(request)) {
            return new EncodeRequest(request);
        } else {
            return request;
        }
    }

    public final Hashtable<String, Object> decodeSimpleUploadRequest(final HttpServletRequest request, final int paramcount) throws IOException {
        // Delegates to SimpleUploadRequestDecoder with the expected parameter count; an
        // IOException from it is passed on to the caller unchanged.
        return SimpleUploadRequestDecoder.Decode(request, paramcount);
    }

    public final boolean getBoolean(final HttpServletRequest request, final String paraName) {
        return getBoolean(request, paraName, false);
    }

    public final boolean getBoolean(final HttpServletRequest request, final String paraName, final boolean defaultValue) {
        // The raw value and the default, boxed as a Boolean, go to
        // StringPlayer.DataString.ToBoolean, which picks the result; the short overload supplies
        // false as that default.
        return StringPlayer.DataString.ToBoolean(request.getParameter(paraName), new Boolean(defaultValue));
    }

    public final int getInt(final HttpServletRequest request, final String paraName /*大小写敏感*/) {
        return getInt(request, paraName, 0);
    }

    /**
     * The default is turned into text and given to StringPlayer.Transformer.trim together with the
     * raw value, and whatever string comes back is parsed, so the default travels the same path as
     * a real value. If the returned text is not a valid int, such as "12a" or "3000000000",
     * Integer.parseInt throws NumberFormatException; there is no fallback to the default at that
     * point.
     */
    public final int getInt(final HttpServletRequest request, final String paraName, final int defaultValue) {
        return Integer.parseInt(StringPlayer.Transformer.trim(request.getParameter(paraName), String.valueOf(defaultValue)));
    }

    public final long getLong(final HttpServletRequest request, final String paraName /*大小写敏感*/) {
        return getLong(request, paraName, 0);
    }

    /**
     * Same scheme as getInt but with Long.parseLong, so the range is that of long; the short
     * overload's default 0 reaches the helper as the text "0".
     */
    public final long getLong(final HttpServletRequest request, final String paraName, final long defaultValue) {
        return Long.parseLong(StringPlayer.Transformer.trim(request.getParameter(paraName), String.valueOf(defaultValue)));
    }

    public final double getDouble(final HttpServletRequest request, final String paraName /*大小写敏感*/) {
        return getDouble(request, paraName, 0);
    }

    public final double getDouble(final HttpServletRequest request, final String paraName, final double defaultValue) {
        // Unlike getInt and getLong, the raw value goes through StringPlayer.Blank.transBlank
        // rather than Transformer.trim before Double.parseDouble. The default is again passed as
        // text: the short overload's 0 is widened to 0.0 and becomes "0.0".
        return Double.parseDouble(StringPlayer.Blank.transBlank(request.getParameter(paraName), String.valueOf(defaultValue)));
    }

    public final String getString(final HttpServletRequest request, final String paraName /*大小写敏感*/) {
        return getString(request, paraName, BlankString);
    }

    public final String getString(final HttpServletRequest request, final String paraName, final String defaultValue) {
        // The list, array, map, escaped-string and class-name getters all read through this
        // method, so how a missing value maps to the default is decided here by
        // StringPlayer.Transformer.trim.
        return StringPlayer.Transformer.trim(request.getParameter(paraName), defaultValue);
    }

    public final String getEscapedString(final HttpServletRequest request, final String paraName /*大小写敏感*/) {
        return getEscapedString(request, paraName, BlankString);
    }

    public final String getEscapedString(final HttpServletRequest request, final String paraName, final String defaultValue) {
        // The value is read with a null default so that unescape only sees what the request
        // carried. The caller's default is applied afterwards by the outer trim, so it is returned
        // as given and never unescaped.
        return StringPlayer.Transformer.trim(StringPlayer.Encoder.unescape(getString(request, paraName, null)), defaultValue);
    }

    public final String getEscaped2String(final HttpServletRequest request, final String paraName /*大小写敏感*/, final String replaceChar) {
        return getEscaped2String(request, paraName, replaceChar, BlankString);
    }

    public final String getEscaped2String(final HttpServletRequest request, final String paraName /*大小写敏感*/, final String replaceChar, final String defaultValue) {
        // Before unescaping, occurrences of replaceChar are replaced by "%", so a client can mark
        // escape sequences with another character. With replaceChar "*", the value "*41*42"
        // reaches unescape as "%41%42". As in getEscapedString, the default is applied only after
        // decoding.
        return StringPlayer.Transformer.trim(StringPlayer.Encoder.unescape(StringPlayer.Transformer.replace(getString(request, paraName, null), replaceChar, "%", false)), defaultValue);
    }

    public final Date getDate(final HttpServletRequest request, final String paraName /*大小写敏感*/, final Date defaultValue) {
        // Here the default is a Date and is never parsed. The trimmed text is parsed with a null
        // Calendar fallback, and a null result from the parser selects defaultValue, which is
        // returned as is and may itself be null.
        final Calendar rv = DatePlayer.Transformer.parse(StringPlayer.Transformer.trim(request.getParameter(paraName)), (Calendar) null);
        return rv == null ? defaultValue : rv.getTime();
    }

    public final Date getDate(final HttpServletRequest request, final String paraName, final Date defaultValue, final String char_separate) {
        // Same as the previous overload, except that char_separate is passed through to
        // DatePlayer.Transformer.parse.
        final Calendar rv = DatePlayer.Transformer.parse(StringPlayer.Transformer.trim(request.getParameter(paraName)), (Calendar) null, char_separate);
        return rv == null ? defaultValue : rv.getTime();
    }

    public final Date getDate(final HttpServletRequest request, final String paraName /*大小写敏感*/, final String defaultValue) {
        // With a String default, the substitution happens before parsing, so the default text is
        // parsed exactly like a real value before DatePlayer.Transformer.ToDate converts it.
        // Nothing here catches a default the parser cannot read.
        return DatePlayer.Transformer.ToDate(DatePlayer.Transformer.parse(StringPlayer.Transformer.trim(request.getParameter(paraName), defaultValue)));
    }

    public final Date getDate(final HttpServletRequest request, final String paraName, final String defaultValue, final String char_separate) {
        return DatePlayer.Transformer.ToDate(DatePlayer.Transformer.parse(StringPlayer.Transformer.trim(request.getParameter(paraName), defaultValue), char_separate));
    }

    public final Calendar getCalendar(final HttpServletRequest request, final String paraName /*大小写敏感*/, final Calendar defaultValue) {
        // Calendar counterpart of getDate: the Calendar default goes to the parser itself, and the
        // parser's Calendar is returned without conversion to Date.
        return DatePlayer.Transformer.parse(StringPlayer.Transformer.trim(request.getParameter(paraName)), defaultValue);
    }

    public final Calendar getCalendar(final HttpServletRequest request, final String paraName, final Calendar defaultValue, final String char_separate) {
        return DatePlayer.Transformer.parse(StringPlayer.Transformer.trim(request.getParameter(paraName)), defaultValue, char_separate);
    }

    public final Calendar getCalendar(final HttpServletRequest request, final String paraName /*大小写敏感*/, final String defaultValue) {
        // String default: it is substituted before parsing, as in the String-default getDate
        // overloads.
        return DatePlayer.Transformer.parse(StringPlayer.Transformer.trim(request.getParameter(paraName), defaultValue));
    }

    public final Calendar getCalendar(final HttpServletRequest request, final String paraName, final String defaultValue, final String char_separate) {
        return DatePlayer.Transformer.parse(StringPlayer.Transformer.trim(request.getParameter(paraName), defaultValue), char_separate);
    }

    public final List<String> getStringList(final HttpServletRequest request, final String paraName) {
        return getStringList(request, paraName, "", null);
    }

    public final List<String> getStringList(final HttpServletRequest request, final String paraName, final String defaultValue) {
        return getStringList(request, paraName, defaultValue, null);
    }

    public final List<String> getStringList(final HttpServletRequest request, final String paraName, final String defaultValue, final String delima) {
        // The default is substituted before splitting, so a default string is split the same way a
        // supplied value would be. delima is passed through unchanged; the shorter overloads pass
        // null, which leaves the separator to StringPlayer.ListString.
        String paraValue = getString(request, paraName, defaultValue);
        return StringPlayer.ListString.toListIgnoreZeroLengthString(paraValue, delima);
    }

    public final List<String> getEscapedStringList(final HttpServletRequest request, final String paraName) {
        return getEscapedStringList(request, paraName, "", null);
    }

    public final List<String> getEscapedStringList(final HttpServletRequest request, final String paraName, final String defaultValue) {
        return getEscapedStringList(request, paraName, defaultValue, null);
    }

    public final List<String> getEscapedStringList(final HttpServletRequest request, final String paraName, final String defaultValue, final String delima) {
        // Unescaping runs on the whole value before it is split, so a separator that arrived
        // escaped is already decoded when splitting happens and splits there too.
        String paraValue = getEscapedString(request, paraName, defaultValue);
        return StringPlayer.ListString.toListIgnoreZeroLengthString(paraValue, delima);
    }

    public final List<String> getEscaped2StringList(final HttpServletRequest request, final String paraName /*大小写敏感*/, final String replaceChar) {
        return getEscaped2StringList(request, paraName, replaceChar, BlankString, null);
    }

    public final List<String> getEscaped2StringList(final HttpServletRequest request, final String paraName /*大小写敏感*/, final String replaceChar, final String defaultValue) {
        return getEscaped2StringList(request, paraName, replaceChar, defaultValue, null);
    }

    public final List<String> getEscaped2StringList(final HttpServletRequest request, final String paraName /*大小写敏感*/, final String replaceChar, final String defaultValue, final String delima) {
        // Same order as the escaped list: marker replacement, then unescape, then split.
        String paraValue = getEscaped2String(request, paraName, replaceChar, defaultValue);
        return StringPlayer.ListString.toListIgnoreZeroLengthString(paraValue, delima);
    }

    public final String[] getStringArray(final HttpServletRequest request, final String paraName) {
        return getStringArray(request, paraName, BlankString, null);
    }

    public final String[] getStringArray(final HttpServletRequest request, final String paraName, final String defaultValue) {
        return getStringArray(request, paraName, defaultValue, null);
    }

    public final String[] getStringArray(final HttpServletRequest request, final String paraName, final String defaultValue, final String delima) {
        // Array form of getStringList; the default is substituted before splitting in the same
        // way.
        String paraValue = getString(request, paraName, defaultValue);
        return StringPlayer.ListString.toArrayIgnoreZeroLengthString(paraValue, delima);
    }

    public final String[] getEscapedStringArray(final HttpServletRequest request, final String paraName /*大小写敏感*/) {
        return getEscapedStringArray(request, paraName, BlankString, null);
    }

    public final String[] getEscapedStringArray(final HttpServletRequest request, final String paraName /*大小写敏感*/, final String defaultValue) {
        return getEscapedStringArray(request, paraName, defaultValue, null);
    }

    public final String[] getEscapedStringArray(final HttpServletRequest request, final String paraName /*大小写敏感*/, final String defaultValue, final String delima) {
        String paraValue = getEscapedString(request, paraName, defaultValue);
        return StringPlayer.ListString.toArrayIgnoreZeroLengthString(paraValue, delima);
    }

    public final String[] getEscaped2StringArray(final HttpServletRequest request, final String paraName /*大小写敏感*/, final String replaceChar) {
        return getEscaped2StringArray(request, paraName, replaceChar, BlankString, null);
    }

    public final String[] getEscaped2StringArray(final HttpServletRequest request, final String paraName /*大小写敏感*/, final String replaceChar, final String defaultValue) {
        return getEscaped2StringArray(request, paraName, replaceChar, defaultValue, null);
    }

    public final String[] getEscaped2StringArray(final HttpServletRequest request, final String paraName /*大小写敏感*/, final String replaceChar, final String defaultValue, final String delima) {
        // Marker replacement and unescaping come first through getEscaped2String, and only the
        // decoded text is split into the array.
        String paraValue = getEscaped2String(request, paraName, replaceChar, defaultValue);
        return StringPlayer.ListString.toArrayIgnoreZeroLengthString(paraValue, delima);
    }

    public final Map<String, String> getMap(final HttpServletRequest request, final String paraName /*大小写敏感*/) {
        // A fresh HashMap is created on every call, so the default handed on is never shared
        // between calls.
        return getMap(request, paraName, new HashMap<String, String>());
    }

    public final Map<String, String> getMap(final HttpServletRequest request, final String paraName /*大小写敏感*/, final Map<String, String> defaultValue) {
        String s = getString(request, paraName);
        // When the text from getString has length zero, parsing is skipped and the default is
        // returned, with a null default replaced by a new empty HashMap. When text is present, the
        // default, even if null, goes to MapPlayer.parseMap as is.
        if (s.length() == 0) {
            return defaultValue == null ? new HashMap<String, String>() : defaultValue;
        } else {
            return MapPlayer.parseMap(s, defaultValue);
        }
    }

    public final Object getMockVisitInstance(final HttpServletRequest request, final String paraName /*大小写敏感*/) {
        return getMockVisitInstance(request, paraName, BlankString);
    }

    public final Object getMockVisitInstance(final HttpServletRequest request, final String paraName, final String defaultValue) {
        // The request value is taken as a class name and handed to InstanceManager.getInstance;
        // the short overload supplies BlankString as the default name.
        String className = getString(request, paraName, defaultValue);
        return InstanceManager.getInstance(className);
    }

    public final boolean getBooleanIgnoreCase(final HttpServletRequest request, String paraName) {
        // Every IgnoreCase getter has this shape: resolve the real parameter name, then call the
        // case-sensitive getter with the same remaining arguments. Each call scans the parameter
        // names up to the first match, so reading many values this way costs one scan per value.
        paraName = getNameWithCorrectCase(request, paraName);
        return getBoolean(request, paraName);
    }

    public final boolean getBooleanIgnoreCase(final HttpServletRequest request, String paraName, final boolean defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getBoolean(request, paraName, defaultValue);
    }

    public final int getIntIgnoreCase(final HttpServletRequest request, String paraName) {
        // Resolution only changes which name is read; the conversion, and its
        // NumberFormatException on text that is not a number, are those of getInt.
        paraName = getNameWithCorrectCase(request, paraName);
        return getInt(request, paraName);
    }

    public final int getIntIgnoreCase(final HttpServletRequest request, String paraName, final int defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getInt(request, paraName, defaultValue);
    }

    public final long getLongIgnoreCase(final HttpServletRequest request, String paraName) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getLong(request, paraName);
    }

    public final long getLongIgnoreCase(final HttpServletRequest request, String paraName, final long defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getLong(request, paraName, defaultValue);
    }

    public final double getDoubleIgnoreCase(final HttpServletRequest request, String paraName) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getDouble(request, paraName);
    }

    public final double getDoubleIgnoreCase(final HttpServletRequest request, String paraName, final double defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getDouble(request, paraName, defaultValue);
    }

    public final String getStringIgnoreCase(final HttpServletRequest request, String paraName) {
        // When two names differ only in case, the one the request lists first is read, whatever
        // case the caller used.
        paraName = getNameWithCorrectCase(request, paraName);
        return getString(request, paraName);
    }

    public final String getStringIgnoreCase(final HttpServletRequest request, String paraName, final String defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getString(request, paraName, defaultValue);
    }

    public final String getEscapedStringIngoreCase(final HttpServletRequest request, String paraName) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getEscapedString(request, paraName);
    }

    public final String getEscapedStringIngoreCase(final HttpServletRequest request, String paraName, final String defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getEscapedString(request, paraName, defaultValue);
    }

    public final String getEscaped2StringIngoreCase(final HttpServletRequest request, String paraName, final String replaceChar) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getEscaped2String(request, paraName, replaceChar);
    }

    public final String getEscaped2StringIngoreCase(final HttpServletRequest request, String paraName, final String replaceChar, final String defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getEscaped2String(request, paraName, replaceChar, defaultValue);
    }

    public final Date getDateIgnoreCase(final HttpServletRequest request, String paraName, final Date defaultValue) {
        // Resolution comes first; getDate then returns defaultValue when parsing yields null.
        paraName = getNameWithCorrectCase(request, paraName);
        return getDate(request, paraName, defaultValue);
    }

    public final Date getDateIgnoreCase(final HttpServletRequest request, String paraName, final Date defaultValue, final String char_separate) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getDate(request, paraName, defaultValue, char_separate);
    }

    public final Date getDateIgnoreCase(final HttpServletRequest request, String paraName, final String defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getDate(request, paraName, defaultValue);
    }

    public final Date getDateIgnoreCase(final HttpServletRequest request, String paraName, final String defaultValue, final String char_separate) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getDate(request, paraName, defaultValue, char_separate);
    }

    public final Calendar getCalendarIgnoreCase(final HttpServletRequest request, String paraName, final Calendar defaultValue) {
        // The resolved name and the Calendar or String default are passed on untouched, so default
        // handling is exactly that of getCalendar.
        paraName = getNameWithCorrectCase(request, paraName);
        return getCalendar(request, paraName, defaultValue);
    }

    public final Calendar getCalendarIgnoreCase(final HttpServletRequest request, String paraName, final Calendar defaultValue, final String char_separate) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getCalendar(request, paraName, defaultValue, char_separate);
    }

    public final Calendar getCalendarIgnoreCase(final HttpServletRequest request, String paraName, final String defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getCalendar(request, paraName, defaultValue);
    }

    public final Calendar getCalendarIgnoreCase(final HttpServletRequest request, String paraName, final String defaultValue, final String char_separate) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getCalendar(request, paraName, defaultValue, char_separate);
    }

    public final List<String> getStringListIgnoreCase(final HttpServletRequest request, String paraName) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getStringList(request, paraName);
    }

    public final List<String> getStringListIgnoreCase(final HttpServletRequest request, String paraName, final String defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getStringList(request, paraName, defaultValue);
    }

    public final List<String> getStringListIgnoreCase(final HttpServletRequest request, String paraName, final String defaultValue, final String delima) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getStringList(request, paraName, defaultValue, delima);
    }

    public final List<String> getEscapedStringListIgnoreCase(final HttpServletRequest request, String paraName) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getEscapedStringList(request, paraName);
    }

    public final List<String> getEscapedStringListIgnoreCase(final HttpServletRequest request, String paraName, final String defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getEscapedStringList(request, paraName, defaultValue);
    }

    public final List<String> getEscapedStringListIgnoreCase(final HttpServletRequest request, String paraName, final String defaultValue, final String delima) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getEscapedStringList(request, paraName, defaultValue, delima);
    }

    public final List<String> getEscaped2StringListIgnoreCase(final HttpServletRequest request, String paraName, final String replaceChar) {
        // replaceChar is passed on unchanged; only the parameter name is resolved before
        // getEscaped2StringList runs.
        paraName = getNameWithCorrectCase(request, paraName);
        return getEscaped2StringList(request, paraName, replaceChar);
    }

    public final List<String> getEscaped2StringListIgnoreCase(final HttpServletRequest request, String paraName, final String replaceChar, final String defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getEscaped2StringList(request, paraName, replaceChar, defaultValue);
    }

    public final List<String> getEscaped2StringListIgnoreCase(final HttpServletRequest request, String paraName, final String replaceChar, final String defaultValue, final String delima) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getEscaped2StringList(request, paraName, replaceChar, defaultValue, delima);
    }

    public final String[] getStringArrayIgnoreCase(final HttpServletRequest request, String paraName) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getStringArray(request, paraName);
    }

    public final String[] getStringArrayIgnoreCase(final HttpServletRequest request, String paraName, final String defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getStringArray(request, paraName, defaultValue);
    }

    public final String[] getStringArrayIgnoreCase(final HttpServletRequest request, String paraName, final String defaultValue, final String delima) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getStringArray(request, paraName, defaultValue, delima);
    }

    public final String[] getEscapedStringArrayIgnoreCase(final HttpServletRequest request, String paraName) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getEscapedStringArray(request, paraName);
    }

    public final String[] getEscapedStringArrayIgnoreCase(final HttpServletRequest request, String paraName, final String defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getEscapedStringArray(request, paraName, defaultValue);
    }

    public final String[] getEscapedStringArrayIgnoreCase(final HttpServletRequest request, String paraName, final String defaultValue, final String delima) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getEscapedStringArray(request, paraName, defaultValue, delima);
    }

    public final String[] getEscaped2StringArrayIgnoreCase(final HttpServletRequest request, String paraName, final String replaceChar) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getEscaped2StringArray(request, paraName, replaceChar);
    }

    public final String[] getEscaped2StringArrayIgnoreCase(final HttpServletRequest request, String paraName, final String replaceChar, final String defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getEscaped2StringArray(request, paraName, replaceChar, defaultValue);
    }

    public final String[] getEscaped2StringArrayIgnoreCase(final HttpServletRequest request, String paraName, final String replaceChar, final String defaultValue, final String delima) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getEscaped2StringArray(request, paraName, replaceChar, defaultValue, delima);
    }

    public final Map<String, String> getMapIgnoreCase(final HttpServletRequest request, String paraName) {
        // The single-argument form still receives a fresh HashMap default from getMap on each
        // call.
        paraName = getNameWithCorrectCase(request, paraName);
        return getMap(request, paraName);
    }

    public final Map<String, String> getMapIgnoreCase(final HttpServletRequest request, String paraName, final Map<String, String> defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getMap(request, paraName, defaultValue);
    }

    public final Object getMockVisitInstanceIngoreCase(final HttpServletRequest request, String paraName) {
        // The name is resolved before the class name is read, so a parameter sent as "CLASS" is
        // found when asked for as "class"; the instance itself comes from InstanceManager through
        // getMockVisitInstance.
        paraName = getNameWithCorrectCase(request, paraName);
        return getMockVisitInstance(request, paraName);
    }

    public final Object getMockVisitInstanceIngoreCase(final HttpServletRequest request, String paraName, final String defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getMockVisitInstance(request, paraName, defaultValue);
    }

}

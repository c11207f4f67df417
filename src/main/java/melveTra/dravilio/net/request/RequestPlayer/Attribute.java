package melveTra.dravilio.net.request.RequestPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import elreren.lang.ObjectPlayer;
import elreren.lang.StringPlayer;

/**
 * 获取请求属性参数值的工具方法集.
 * <table cellpadding="3" cellspacing="0" border="1" width="100%">
 * <tr style="background-color:#EEF3F9;">
 * <td><b>取得对象的方法</b></td>
 * <td><b>释义</b></td>
 * </tr>
 * <tr>
 * <td>new RequestPlayer.Attribute();<br/>
 * </td>
 * <td>获取读取请求属性的工具量实例, 方法均为实例方法.<br/>
 * </td>
 * </tr>
 * </table>
 * <table cellpadding="3" cellspacing="0" border="1" width="100%">
 * <tr style="background-color:#EEF3F9;">
 * <td><b>常用方法</b></td>
 * <td><b>释义</b></td>
 * </tr>
 * <tr>
 * <td>public boolean Attribute.<br/>
 * getBoolean(HttpServletRequest,String);<br/>
 * public int Attribute.getInt(HttpServletRequest,String);<br/>
 * public long Attribute.getLong(HttpServletRequest,String);<br/>
 * public double Attribute.getDouble(HttpServletRequest,String);<br/>
 * public String Attribute<br/>
 * .getString(HttpServletRequest,String);<br/>
 * public Date Attribute.getDate(HttpServletRequest,<br/>
 * String,Date);<br/>
 * public Calendar Attribute.<br/>
 * getCalendar(HttpServletRequest,String,Calendar);<br/>
 * public List&lt;String&gt; Attribute.<br/>
 * getStringList(HttpServletRequest,String);</td>
 * <td>以HttpServletRequest参数取得属性中的参数值<br/>
 * 其它方法同"ObjectPlayer.DataObject.&lt;方法&gt;"中方法命名参数<br/>
 * </td>
 * </tr>
 * <tr>
 * <td>public boolean Attribute.<br/>
 * getBooleanIgnoreCase(HttpServletRequest,String);<br/>
 * public int Attribute.<br/>
 * getIntIgnoreCase(HttpServletRequest,String);<br/>
 * public long Attribute.<br/>
 * getLongIgnoreCase(HttpServletRequest,String);<br/>
 * public double Attribute.<br/>
 * getDoubleIgnoreCase(HttpServletRequest,String);<br/>
 * public String Attribute.<br/>
 * getStringIgnoreCase(HttpServletRequest,String);<br/>
 * public Date Attribute.<br/>
 * getDateIgnoreCase(HttpServletRequest,String,Date);<br/>
 * public Calendar Attribute.<br/>
 * getCalendarIgnoreCase(HttpServletRequest,String,Calendar);<br/>
 * public List&lt;String&gt; Attribute.getStringListIgnoreCase<br/>
 * (HttpServletRequest,String);</td>
 * <td>以HttpServletRequest参数取得属性忽略大小写中的参数值<br/>
 * 其它方法同"ObjectPlayer.DataObject.&lt;方法&gt;"中方法命名参数<br/>
 * </td>
 * </tr>
 * <tr>
 * <td>public void Attribute<br/>
 * .putToSession(HttpServletRequest);<br/>
 * public void Attribute.putToSession<br/>
 * (HttpServletRequest,String);<br/>
 * public void Attribute.putToSession(HttpServletRequest,<br/>
 * Enumeration&lt;?&gt;);<br/>
 * public void Attribute.putToSession(HttpServletRequest,<br/>
 * Object...);<br/>
 * public void Attribute.putToSession(HttpServletRequest,<br/>
 * Collection&lt;?&gt;);<br/>
 * public void Attribute.putToSession(HttpServletRequest,<br/>
 * Iterator&lt;?&gt;);</td>
 * <td>将Request属性中的数据推送到Session属性中<br/>
 * 没有任何参数时,把所有属性都放入session属性中<br/>
 * 或者将第二个参数中指定的属性放入Session属性中<br/>
 * 第二个参数可以是参数名集的String量, 空格或常用分隔符串开<br/>
 * 也可以是参数名集, 数量不定, 空数组忽略, 常用类型分别为<br/>
 * String[]集, String串参数名变长参数集, Enumeration&lt;?&gt;枚举<br/>
 * 集, Collection&lt;?&gt;集和Iterator&lt;?&gt;集<br/>
 * </td>
 * </tr>
 * <tr>
 * <td>public void Attribute.<br/>
 * putToSessionExcept(HttpServletRequest,String);<br/>
 * public void Attribute.putToSessionExcept<br/>
 * (HttpServletRequest,Enumeration&lt;?&gt;);<br/>
 * public void Attribute.putToSessionExcept<br/>
 * (HttpServletRequest,Object...);<br/>
 * public void Attribute.putToSessionExcept<br/>
 * (HttpServletRequest,Collection&lt;?&gt;);<br/>
 * public void Attribute.putToSessionExcept<br/>
 * (HttpServletRequest,Iterator&lt;?&gt;);</td>
 * <td>将Request属性中的数据推送到Session属性中<br/>
 * 第二个参数中指定的属性不会放入Session对象中<br/>
 * 第二个参数可以是参数名集的String量, 可用空格或<br/>
 * 常用分隔符串开, 也可以是参数名集, 数量不定, 空数组忽略,<br/>
 * 常用参数类型分别为String[]集, String串参数名变长参数集,<br/>
 * Enumeration&lt;?&gt;枚举集, Collection&lt;?&gt;集和Iterator&lt;?&gt;集<br/>
 * </td>
 * </tr>
 * </table>
 */
public class Attribute {
    /** 
     * 获取HttpServletRequest属性中匹配正确大小写的参数名
     * 
     * @param request 需要检查的Request量
     * @param paraName 需要检查的参数名
     * @return 若属性不存在此参数名返回"", 存在就返回匹配正确大小写的参数名
     */
    public final String getNameWithCorrectCase(HttpServletRequest request, String paraName) {
        // Returns the first name that equals paraName ignoring case, in the container's
        // enumeration order. When several names differ only in case, which one wins is not fixed.
        // A null paraName never matches.
        Enumeration<?> ans=request.getAttributeNames();
        String an;
        while(ans.hasMoreElements()){
            // Attribute names are Strings in the Servlet API, so the cast holds for names the
            // container supplies.
            an=(String)ans.nextElement();
            if(an.equalsIgnoreCase(paraName)){
                return an;
            }
        }
        // On no match the callers look up the attribute named "", so their default applies unless
        // such an attribute exists.
        return "";
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @return 匹配上参数名则返回结果值, 否则返回false
     */
    public final boolean getBoolean(HttpServletRequest request, String paraName) {
        return getBoolean(request, paraName, false);
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值, 默认为false
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see ObjectPlayer.DataObject.parseBoolean(.,.);
     */
    public final boolean getBoolean(HttpServletRequest request, String paraName, boolean defaultValue) {
        // The attribute object is passed over unconverted, and the lookup here is exact-case; the
        // IgnoreCase variants resolve the name first.
        return ObjectPlayer.DataObject.parseBoolean(request.getAttribute(paraName), defaultValue);
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @return 匹配上参数名则返回结果值, 否则返回0
     */
    public final int getInt(HttpServletRequest request, String paraName) {
        return getInt(request, paraName, 0);
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值, 默认为0
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see ObjectPlayer.DataObject.parseInt(.,.);
     */
    public final int getInt(HttpServletRequest request, String paraName, int defaultValue) {
        // Exact-case lookup; conversion and when defaultValue applies are left to parseInt.
        return ObjectPlayer.DataObject.parseInt(request.getAttribute(paraName), defaultValue);
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @return 匹配上参数名则返回结果值, 否则返回0
     */
    public final long getLong(HttpServletRequest request, String paraName) {
        return getLong(request, paraName, 0L);
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值, 默认为0
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see ObjectPlayer.DataObject.parseLong(.,.);
     */
    public final long getLong(HttpServletRequest request, String paraName, long defaultValue) {
        return ObjectPlayer.DataObject.parseLong(request.getAttribute(paraName), defaultValue);
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @return 匹配上参数名则返回结果值, 否则返回0
     */
    public final double getDouble(HttpServletRequest request, String paraName) {
        return getDouble(request, paraName, 0.0);
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值, 默认为0
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see ObjectPlayer.DataObject.parseDouble(.,.);
     */
    public final double getDouble(HttpServletRequest request, String paraName, double defaultValue) {
        return ObjectPlayer.DataObject.parseDouble(request.getAttribute(paraName), defaultValue);
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @return 匹配上参数名则返回结果值, 否则返回""
     */
    public final String getString(HttpServletRequest request, String paraName) {
        return getString(request, paraName, "");
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值, 默认为""
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see StringPlayer.Transformer.trim(.,.);
     */
    public final String getString(HttpServletRequest request, String paraName, String defaultValue) {
        // String concatenation turns a missing attribute into the text "null" and any other object
        // into its toString(), so trim never receives a null reference.
        return StringPlayer.Transformer.trim(request.getAttribute(paraName)+"", defaultValue);
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     */
    public final Date getDate(HttpServletRequest request, String paraName, Date defaultValue) {
        // The Date default is passed through unchanged, so the caller keeps ownership of that
        // object.
        return ObjectPlayer.DataObject.parseDate(request.getAttribute(paraName), defaultValue);
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值
     * @param char_separate 日期间常用的间隔符号串
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see ObjectPlayer.DataObject.parseDate(.,.,.);
     */
    public final Date getDate(HttpServletRequest request, String paraName, Date defaultValue, String char_separate) {
        return ObjectPlayer.DataObject.parseDate(request.getAttribute(paraName), defaultValue, char_separate);
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值表达式, yyyy年MM月dd日 hh点mm分ss秒中字母片段表日期
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see ObjectPlayer.DataObject.parseDate(.,.);
     */
    public final Date getDate(HttpServletRequest request, String paraName, String defaultValue) {
        return ObjectPlayer.DataObject.parseDate(request.getAttribute(paraName), defaultValue);
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值表达式, yyyy年MM月dd日 hh点mm分ss秒中字母片段表日期
     * @param char_separate 日期间常用的间隔符号串
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see ObjectPlayer.DataObject.parseDate(.,.,.);
     */
    public final Date getDate(HttpServletRequest request, String paraName, String defaultValue, String char_separate) {
        return ObjectPlayer.DataObject.parseDate(request.getAttribute(paraName), defaultValue, char_separate);
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     */
    public final Calendar getCalendar(HttpServletRequest request, String paraName, Calendar defaultValue) {
        return ObjectPlayer.DataObject.parseCalendar(request.getAttribute(paraName), defaultValue);
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值
     * @param char_separate 日期间常用的间隔符号串
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see ObjectPlayer.DataObject.parseCalendar(.,.,.);
     */
    public final Calendar getCalendar(HttpServletRequest request, String paraName, Calendar defaultValue, String char_separate) {
        return ObjectPlayer.DataObject.parseCalendar(request.getAttribute(paraName), defaultValue, char_separate);
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值表达式, yyyy年MM月dd日 hh点mm分ss秒中字母片段表日期
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see ObjectPlayer.DataObject.parseCalendar(.,.);
     */
    public final Calendar getCalendar(HttpServletRequest request, String paraName, String defaultValue) {
        return ObjectPlayer.DataObject.parseCalendar(request.getAttribute(paraName), defaultValue);
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值表达式, yyyy年MM月dd日 hh点mm分ss秒中字母片段表日期
     * @param char_separate 日期间常用的间隔符号串
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see ObjectPlayer.DataObject.parseCalendar(.,.,.);
     */
    public final Calendar getCalendar(HttpServletRequest request, String paraName, String defaultValue, String char_separate) {
        return ObjectPlayer.DataObject.parseCalendar(request.getAttribute(paraName), defaultValue, char_separate);
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     */
    public final List<String> getStringList(HttpServletRequest request, String paraName) {
        // A null delima leaves the separator choice to toListIgnoreZeroLengthString.
        return getStringList(request, paraName, "", null);
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值, 默认为""
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     */
    public final List<String> getStringList(HttpServletRequest request, String paraName, String defaultValue) {
        return getStringList(request, paraName, defaultValue, null);
    }

    /**
     * 获取HttpServletRequest属性的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值, 默认为""
     * @param delima 分隔符
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see StringPlayer.ListString.toListIgnoreZeroLengthString(.,.);
     */
    public final List<String> getStringList(HttpServletRequest request, String paraName, String defaultValue, String delima) {
        // The list is split from the string form of the attribute, so a stored List or array is
        // read through its toString(), not element by element.
        String paraValue = getString(request, paraName, defaultValue);
        return StringPlayer.ListString.toListIgnoreZeroLengthString(paraValue, delima);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @return 匹配上参数名则返回结果值, 否则返回false
     * @see Attribute#getNameWithCorrectCase(HttpServletRequest,
     *      String)
     */
    public final boolean getBooleanIgnoreCase(HttpServletRequest request, String paraName) {
        // Name resolution runs first; an unmatched name becomes "", and the lookup then falls back
        // to the default.
        paraName = getNameWithCorrectCase(request, paraName);
        return getBoolean(request, paraName);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值, 默认为false
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see melveTra.dravilio.net.request.RequestPlayer.Attribute#getBoolean(javax.servlet.http.HttpServletRequest,
     *      String, boolean)
     * @see Attribute#getNameWithCorrectCase(HttpServletRequest,
     *      String)
     */
    public final boolean getBooleanIgnoreCase(HttpServletRequest request, String paraName, boolean defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getBoolean(request, paraName, defaultValue);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @return 匹配上参数名则返回结果值, 否则返回0
     * @see Attribute#getNameWithCorrectCase(HttpServletRequest,
     *      String)
     */
    public final int getIntIgnoreCase(HttpServletRequest request, String paraName) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getInt(request, paraName);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值, 默认为0
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see melveTra.dravilio.net.request.RequestPlayer.Attribute#getInt(javax.servlet.http.HttpServletRequest,
     *      String, int)
     * @see Attribute#getNameWithCorrectCase(HttpServletRequest,
     *      String)
     */
    public final int getIntIgnoreCase(HttpServletRequest request, String paraName, int defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getInt(request, paraName, defaultValue);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @return 匹配上参数名则返回结果值, 否则返回0
     * @see Attribute#getNameWithCorrectCase(HttpServletRequest,
     *      String)
     */
    public final long getLongIgnoreCase(HttpServletRequest request, String paraName) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getLong(request, paraName);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值, 默认为0
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see melveTra.dravilio.net.request.RequestPlayer.Attribute#getLong(javax.servlet.http.HttpServletRequest,
     *      String, long)
     * @see Attribute#getNameWithCorrectCase(HttpServletRequest,
     *      String)
     */
    public final long getLongIgnoreCase(HttpServletRequest request, String paraName, long defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getLong(request, paraName, defaultValue);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @return 匹配上参数名则返回结果值, 否则返回0
     * @see Attribute#getNameWithCorrectCase(HttpServletRequest,
     *      String)
     */
    public final double getDoubleIgnoreCase(HttpServletRequest request, String paraName) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getDouble(request, paraName);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值, 默认为0
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see melveTra.dravilio.net.request.RequestPlayer.Attribute#getDouble(javax.servlet.http.HttpServletRequest,
     *      String, double)
     * @see Attribute#getNameWithCorrectCase(HttpServletRequest,
     *      String)
     */
    public final double getDoubleIgnoreCase(HttpServletRequest request, String paraName, double defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getDouble(request, paraName, defaultValue);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @return 匹配上参数名则返回结果值, 否则返回""
     * @see Attribute#getNameWithCorrectCase(HttpServletRequest,
     *      String)
     */
    public final String getStringIgnoreCase(HttpServletRequest request, String paraName) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getString(request, paraName);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值, 默认为""
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see melveTra.dravilio.net.request.RequestPlayer.Attribute#getString(javax.servlet.http.HttpServletRequest,
     *      String, String)
     * @see Attribute#getNameWithCorrectCase(HttpServletRequest,
     *      String)
     */
    public final String getStringIgnoreCase(HttpServletRequest request, String paraName, String defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getString(request, paraName, defaultValue);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see Attribute#getNameWithCorrectCase(HttpServletRequest,
     *      String)
     */
    public final Date getDateIgnoreCase(HttpServletRequest request, String paraName, Date defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getDate(request, paraName, defaultValue);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值
     * @param char_separate 日期间常用的间隔符号串
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see Attribute#getNameWithCorrectCase(HttpServletRequest,
     *      String)
     * @see ObjectPlayer.DataObject.parseDate(.,.,.);
     */
    public final Date getDateIgnoreCase(HttpServletRequest request, String paraName, Date defaultValue, String char_separate) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getDate(request, paraName, defaultValue, char_separate);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值表达式, yyyy年MM月dd日 hh点mm分ss秒 中字母片段表日期
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see Attribute#getNameWithCorrectCase(HttpServletRequest,
     *      String)
     * @see ObjectPlayer.DataObject.parseDate(.,.);
     */
    public final Date getDateIgnoreCase(HttpServletRequest request, String paraName, String defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getDate(request, paraName, defaultValue);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值表达式, yyyy年MM月dd日 hh点mm分ss秒 中字母片段表日期
     * @param char_separate 日期间常用的间隔符号串
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see Attribute#getNameWithCorrectCase(HttpServletRequest,
     *      String)
     * @see ObjectPlayer.DataObject.parseDate(.,.,.);
     */
    public final Date getDateIgnoreCase(HttpServletRequest request, String paraName, String defaultValue, String char_separate) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getDate(request, paraName, defaultValue, char_separate);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see Attribute#getNameWithCorrectCase(HttpServletRequest,
     *      String)
     */
    public final Calendar getCalendarIgnoreCase(HttpServletRequest request, String paraName, Calendar defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getCalendar(request, paraName, defaultValue);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值
     * @param char_separate 日期间常用的间隔符号串
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see Attribute#getNameWithCorrectCase(HttpServletRequest,
     *      String)
     * @see ObjectPlayer.DataObject.parseCalendar(.,.,.);
     */
    public final Calendar getCalendarIgnoreCase(HttpServletRequest request, String paraName, Calendar defaultValue, String char_separate) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getCalendar(request, paraName, defaultValue, char_separate);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值表达式, yyyy年MM月dd日 hh点mm分ss秒 中字母片段表日期
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see Attribute#getNameWithCorrectCase(HttpServletRequest,
     *      String)
     * @see ObjectPlayer.DataObject.parseCalendar(.,.);
     */
    public final Calendar getCalendarIgnoreCase(HttpServletRequest request, String paraName, String defaultValue) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getCalendar(request, paraName, defaultValue);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值表达式, yyyy年MM月dd日 hh点mm分ss秒 中字母片段表日期
     * @param char_separate 日期间常用的间隔符号串
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see Attribute#getNameWithCorrectCase(HttpServletRequest,
     *      String)
     * @see ObjectPlayer.DataObject.parseCalendar(.,.,.);
     */
    public final Calendar getCalendarIgnoreCase(HttpServletRequest request, String paraName, String defaultValue, String char_separate) {
        paraName = getNameWithCorrectCase(request, paraName);
        return getCalendar(request, paraName, defaultValue, char_separate);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     */
    public final List<String> getStringListIgnoreCase(HttpServletRequest request, String paraName) {
        // Delegates to the four-argument IgnoreCase form, so the name is resolved only once,
        // inside getStringIgnoreCase.
        return getStringListIgnoreCase(request, paraName, "", null);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值, 默认为""
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see Attribute#getStringListIgnoreCase(.,.,.,.);
     */
    public final List<String> getStringListIgnoreCase(HttpServletRequest request, String paraName, String defaultValue) {
        return getStringListIgnoreCase(request, paraName, defaultValue, null);
    }

    /**
     * 获取HttpServletRequest属性的大小写忽略的参数值
     * 
     * @param request 需要检查的Request量
     * @param paraName 参数名
     * @param defaultValue 缺省值, 默认为""
     * @param delima 分隔符
     * @return 匹配上参数名则返回结果值, 否则返回默认值
     * @see Attribute#getNameWithCorrectCase(HttpServletRequest,
     *      String)
     * @see StringPlayer.ListString.toListIgnoreZeroLengthString(.,.)
     */
    public final List<String> getStringListIgnoreCase(HttpServletRequest request, String paraName, String defaultValue, String delima) {
        // The case-insensitive lookup and the string conversion both happen in
        // getStringIgnoreCase; only the split is done here.
        String paraValue = getStringIgnoreCase(request, paraName, defaultValue);
        return StringPlayer.ListString.toListIgnoreZeroLengthString(paraValue, delima);
    }

    /**
     * 将Request属性中的数据推送到Session属性中
     * 
     * @param request 需要检查的Request量
     */
    public final void putToSession(HttpServletRequest request) {
        // Passes the container's enumeration; the Enumeration overload drains it fully before any
        // session write.
        putToSession(request, request.getAttributeNames());
    }

    /**
     * 将Request属性中的数据推送到Session属性中
     * 
     * @param request 需要检查的Request量
     * @param attrNames 属性名集的String量, 可用空格或常用分隔符串开
     */
    public final void putToSession(HttpServletRequest request, String attrNames) {
        // Separators are space, tab, newline, carriage return, form feed, ';', ',' and '&'. Runs
        // of them yield no empty names, e.g. "a, b;;c" gives a, b and c.
        StringTokenizer names=new StringTokenizer(attrNames," \t\n\r\f;,&");
        putToSession(request, names);
    }

    /**
     * 将Request属性中的数据推送到Session属性中
     * 
     * @param request 需要检查的Request量
     * @param attrNames 属性名集的Enumeration<?>枚举集
     */
    public final void putToSession(HttpServletRequest request, Enumeration<?> attrNames) {
        // Draining into a list first means the enumeration is read to the end before any session
        // attribute is written.
        List<Object> names=new ArrayList<Object>();
        while(attrNames.hasMoreElements()){
            names.add(attrNames.nextElement());
        }
        putToSession(request, names);
    }

    /**
     * 将Request属性中的数据推送到Session属性中
     * 
     * @param request 需要检查的Request量
     * @param attrNames 一定数量的属性名集
     */
    public final void putToSession(HttpServletRequest request, Object... attrNames) {
        // A single String argument binds to the String overload and is tokenized; a String[] binds
        // here, and each element is one name that is never split.
        List<Object> names=new ArrayList<Object>();
        for(int i=0;i<attrNames.length;i++){
            names.add(attrNames[i]);
        }
        putToSession(request, names);
    }

    /**
     * 将Request属性中的数据推送到Session属性中
     * 
     * @param request 需要检查的Request量
     * @param attrNames 属性名的Collection<?>集
     */
    public final void putToSession(HttpServletRequest request, Collection<?> attrNames) {
        // The collection is read once through its iterator and is not copied.
        putToSession(request, attrNames.iterator());
    }

    /**
     * 将Request属性中的数据推送到Session属性中
     * 
     * @param request 需要检查的Request量
     * @param attrNames 属性名的Iterator<?>集
     */
    public final void putToSession(HttpServletRequest request, Iterator<?> attrNames) {
        String n;
        while(attrNames.hasNext()){
            // Each element goes through its string form, so a null element becomes the text
            // "null"; only names that are blank after transBlank are skipped.
            n=StringPlayer.Blank.transBlank(attrNames.next()+"");
            if(n.length()==0){
                continue;
            }
            // getSession() creates a session when none exists. A name with no request attribute
            // passes null, and under the Servlet API setAttribute with null removes any session
            // attribute of that name.
            request.getSession().setAttribute(n, request.getAttribute(n));
        }
    }

    /**
     * 将Request属性中的数据推送到Session属性中
     * 
     * @param request 需要检查的Request量
     * @param exceptAttrNames 不需要加载进入Session的属性名集的String量,
     *        可用空格或常用分隔符串开
     */
    public final void putToSessionExcept(HttpServletRequest request, String exceptAttrNames) {
        // Uses the same separators as putToSession(String).
        StringTokenizer enames=new StringTokenizer(exceptAttrNames," \t\n\r\f;,&");
        putToSessionExcept(request, enames);
    }

    /**
     * 将Request属性中的数据推送到Session属性中
     * 
     * @param request 需要检查的Request量
     * @param exceptAttrNames 不需要加载进入Session的属性名集的Enumeration<?>枚举集
     */
    public final void putToSessionExcept(HttpServletRequest request, Enumeration<?> exceptAttrNames) {
        List<Object> enames=new ArrayList<Object>();
        while(exceptAttrNames.hasMoreElements()){
            enames.add(exceptAttrNames.nextElement());
        }
        // The exclusions are drained into a list because each request name is checked against them
        // with contains().
        putToSessionExcept(request, enames);
    }

    /**
     * 将Request属性中的数据推送到Session属性中
     * 
     * @param request 需要检查的Request量
     * @param exceptAttrNames 一定数量的不需要加载进入Session的属性名
     *        集
     */
    public final void putToSessionExcept(HttpServletRequest request, Object... exceptAttrNames) {
        // Binding rules match putToSession(request, Object...): a String[] is taken element by
        // element, and nothing is tokenized.
        List<Object> enames=new ArrayList<Object>();
        for(int i=0;i<exceptAttrNames.length;i++){
            enames.add(exceptAttrNames[i]);
        }
        putToSessionExcept(request, enames);
    }

    /**
     * 将Request属性中的数据推送到Session属性中
     * 
     * @param request 需要检查的Request量
     * @param exceptAttrNames 不需要加载进入Session的属性名集的Collection<?>集
     */
    public final void putToSessionExcept(HttpServletRequest request, Collection<?> exceptAttrNames) {
        putToSessionExcept(request, exceptAttrNames.iterator());
    }

    /**
     * 将Request属性中的数据推送到Session属性中
     * 
     * @param request 需要检查的Request量
     * @param exceptAttrNames 不需要加载进入Session的属性名集的Iterator<?>集
     */
    public final void putToSessionExcept(HttpServletRequest request, Iterator<?> exceptAttrNames) {
        // Exclusions are collected first, so that every request attribute can be tested against
        // the full set.
        List<Object> enames=new ArrayList<Object>();
        while(exceptAttrNames.hasNext()){
            enames.add(exceptAttrNames.next());
        }
        List<Object> names=new ArrayList<Object>();
        Enumeration<?> allnames = request.getAttributeNames();
        while(allnames.hasMoreElements()){
            String name=allnames.nextElement()+"";
            // Matching uses equals on the string form of each request name, so it is
            // case-sensitive, and a non-String exclusion such as an Integer never matches.
            if(enames.contains(name)){
                continue;
            }
            names.add(name);
        }
        // The remaining names are copied under the same rules as putToSession.
        putToSession(request, names);
    }
}

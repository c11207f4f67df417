/*
 * Loads, for one country code, an XML document of administrative divisions from a URL or a local
 * directory, parses it, and caches it in a static map keyed by the code as a string. Bounds reads
 * from this cache and calls read when a country is missing, so these entries must exist before
 * bounds can be joined to them. get fails until read has stored the code, and isRead tests for it
 * without throwing.
 */
package melveTra.dravilio.pub.PubGeo;

import com.dratatra.common.data.container.Dom;
import com.dratatra.common.data.container.DomFactory;

import java.io.InputStream;
import java.io.StringWriter;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;

import elreren.lang.Const;
import elreren.lang.exception.common.UnInitException;

import org.apache.commons.httpclient.StatusLine;
import org.apache.commons.io.IOUtils;
import org.dravilio.net.http.HttpPlayer;
import org.dravilio.type.container.prog.ReturnValue;

/**
 * 获取指定国家的行政区划
 * 
 *
 */
public class Divisions {
    /**
     * Keyed by String.valueOf(countryCode), e.g. "156"; reading the same code again replaces the
     * stored document.
     */
    private static Map<String, Dom> divisions = new HashMap<String, Dom>();

    public static final Dom get(int countryCode) {
        // Throws UnInitException instead of returning null for a country that has not been read.
        if (!divisions.containsKey(String.valueOf(countryCode))) throw new UnInitException("尚未读取国家" + countryCode, "的行政区划数据");
        return divisions.get(String.valueOf(countryCode));
    }

    public static final boolean isRead(int countryCode) {
        return divisions.containsKey(String.valueOf(countryCode));
    }

    /**
     * <p>
     * 从XML文件加载行政区划编码及其它信息
     * </p>
     * <p>
     * <ul>
     * 例：
     * <li>路径1：页面请求路径【应用程序根】/GisControl/publicinfo/division156.xml
     * <li>路径1：页面请求路径【应用程序根】/GisControl/publicinfo/division0.xml
     * </ul>
     * 
     * @param countryCode
     * @param realPath
     */
    public static final void read(int countryCode, String realPath) {
        try {
            InputStream ins = null;
            if (realPath.startsWith("http://")) {
                String divisionLoc = realPath + "/GisControl/publicinfo/division" + countryCode + ".xml";
                ReturnValue<?> rv = HttpPlayer.InfoGetter.getByHttpGetKvp(divisionLoc);
                // A failed HTTP result holds either the exception itself or an array whose index 1
                // is the status line; a successful one holds the body stream at index 2.
                if (!rv.isSuccess) {
                    if (rv.content instanceof java.lang.Exception) {
                        throw (java.lang.Exception) rv.content;
                    }else{
                        StatusLine  statusLine = (StatusLine) ((Object[]) rv.content)[1];
                        throw new ConnectException(statusLine.toString());
                    }
                }
                ins = (InputStream) ((Object[]) rv.content)[2];
            } else {
                // No separator is added before "GisControl", so a local realPath must already end
                // with one.
                String divisionLoc = realPath + "GisControl" + Const.Separator.File + "publicinfo" + Const.Separator.File + "division" + countryCode + ".xml";
                ReturnValue<?> rv = HttpPlayer.InfoGetter.getFromFile(divisionLoc);
                if (!rv.isSuccess) {
                    throw (java.lang.Exception) rv.content;
                }
                ins = (InputStream) rv.content;
            }
            StringWriter dwrSw = new StringWriter();
            try {
                IOUtils.copy(ins, dwrSw);
            } finally {
                // Closing in finally releases the stream even when the copy fails.
                IOUtils.closeQuietly(ins);
            }
            // The map changes only after parsing succeeds, so a failed read leaves the country
            // unread.
            divisions.put(String.valueOf(countryCode), DomFactory.createDom(dwrSw.toString()));

        } catch (java.lang.Exception e) {
            throw new IllegalArgumentException("获取国家" + countryCode + "行政区域失败：" + e.getLocalizedMessage(), e);
        }
    }

}

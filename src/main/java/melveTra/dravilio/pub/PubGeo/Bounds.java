/*
 * Loads, for one country code, an XML document of named geographic rectangles from a URL or a
 * local directory, and caches it in a static map keyed by the code as a string. read first makes
 * sure Divisions holds the same country's administrative divisions, because the parsed document is
 * left-joined with them before it is cached. get fails until read has succeeded for that code, and
 * isRead lets callers check without an exception.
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
 * 获取命名区域
 * 
 *
 */
public class Bounds {
    /**
     * Keyed by String.valueOf(countryCode), so code 156 is stored under "156"; a second read for
     * the same code replaces the earlier entry.
     */
    private static Map<String, Dom>    bounds   = new HashMap<String, Dom>();

    public static final Dom get(int countryCode) {
        // Throws UnInitException rather than returning null when read has not yet stored this
        // country.
        if (!bounds.containsKey(String.valueOf(countryCode))) throw new UnInitException("尚未读取国家" + countryCode, "的命名区域数据");
        return bounds.get(String.valueOf(countryCode));
    }

    public static final boolean isRead(int countryCode) {
        return bounds.containsKey(String.valueOf(countryCode));
    }

    /**
     * <p>
     * 从XML文件加载命名区域范围及其它信息
     * </p>
     * <p>
     * 依赖于division文件类型，如果division尚未加载，将自动加载
     * </p>
     * <p>
     * <ul>
     * 例：
     * <li>路径1：页面请求路径【应用程序根】/gisconfig/mapBound156.xml
     * <li>路径1：页面请求路径【应用程序根】/GisControl/publicinfo/division156.xml
     * </ul>
     * 
     * @param countryCode
     * @param rootRealPath
     * @param configDirRealPath
     */
    public static final void read(int countryCode, String rootRealPath, String configDirRealPath) {
        try {
            // Divisions.get below throws unless this country's divisions are already loaded, so
            // they are read here on demand, using rootRealPath rather than the config path.
            if (!Divisions.isRead(countryCode)) Divisions.read(countryCode, rootRealPath);

            InputStream ins = null;
            if (configDirRealPath.startsWith("http://")) {
                String boundLoc = configDirRealPath + "/gisconfig/mapBound" + countryCode + ".xml";
                ReturnValue<?> rv = HttpPlayer.InfoGetter.getByHttpGetKvp(boundLoc);
                // On HTTP failure, content is either the exception to rethrow or an array whose
                // index 1 holds the status line; on success, index 2 of that array holds the body
                // stream.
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
                String boundLoc = configDirRealPath + "gisconfig" + Const.Separator.File + "mapBound" + countryCode + ".xml";
                ReturnValue<?> rv = HttpPlayer.InfoGetter.getFromFile(boundLoc);
                if (!rv.isSuccess) {
                    // In the file branch, a failed result's content is the exception itself.
                    throw (java.lang.Exception) rv.content;
                }
                ins = (InputStream) rv.content;
            }
            StringWriter sw = new StringWriter();
            // The whole stream is copied into text first, so it is closed in finally even if
            // copying fails, before any parsing starts.
            try {
                IOUtils.copy(ins, sw);
            } finally {
                IOUtils.closeQuietly(ins);
            }

            // Only a fully parsed and joined document is cached, so a failed read leaves isRead
            // false for this code.
            bounds.put(String.valueOf(countryCode), DomFactory.createDom(sw.toString()).leftJoin(Divisions.get(countryCode)));

        } catch (java.lang.Exception e) {
            // Every failure, including one from the Divisions load, is rethrown as
            // IllegalArgumentException carrying the country code and the cause.
            throw new IllegalArgumentException("获取国家" + countryCode + "的已命名的地理矩形区域失败：" + e.getLocalizedMessage(), e);
        }
    }

}

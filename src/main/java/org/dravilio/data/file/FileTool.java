/*
 * Static helpers for file locations and file I/O: splitting a location into directory, name and
 * extension, creating directories, comparing modification times, listing, copying, renaming,
 * opening readers and writers, reading whole files and loading properties from the classpath. The
 * getBufferedReader overloads funnel from a location string to a File to an InputStream, each
 * checking its own argument, and the InputStream form chooses charset and buffer size. Readers and
 * writers returned by the getters belong to the caller, who must close them; the
 * readToStringBuilder helpers that take a File open and close their own reader. No instance state
 * is kept.
 */
package org.dravilio.data.file;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.Properties;

import elreren.lang.StringPlayer;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * Static helpers for paths, reading and writing files. Path helpers split on backslash and on the
 * platform's separator.
 */
public class FileTool implements Cloneable, Serializable {
  private static final long serialVersionUID = 2237848543158742220L;

  /**
   * The result keeps the trailing separator: "C:\a\b.txt" gives "C:\a\", and where "/" is the
   * platform's separator "/a/b.txt" gives "/a/".
   */
  public static String getPathFromFileLoc(String fileLoc) {
    fileLoc = StringPlayer.Transformer.trim(fileLoc);
    int inx = Math.max(fileLoc.lastIndexOf("\\"), fileLoc.lastIndexOf(File.separator));
    if (inx == -1) {
      // No separator means no directory part.
      return "";
    }
    return fileLoc.substring(0, inx + 1);
  }

  /**
   * 扩展名，不带 .
   */
  public static String getExtNameFromFileLoc(String fileLoc) {
    fileLoc = StringPlayer.Transformer.trim(fileLoc);
    // The last dot wins, so a.tar.gz gives gz, and a name ending in a dot gives an empty string.
    int inx = fileLoc.lastIndexOf(".");
    if (inx == -1) {
      return "";
    }
    return fileLoc.substring(inx + 1);
  }

  /**
   * Without a separator, the whole trimmed input is returned.
   */
  public static String getFileNameFromFileLoc(String fileLoc) {
    fileLoc = StringPlayer.Transformer.trim(fileLoc);
    int inx = Math.max(fileLoc.lastIndexOf("\\"), fileLoc.lastIndexOf(File.separator));
    if (inx == -1) {
      return fileLoc;
    }
    return fileLoc.substring(inx + 1);
  }

  public static boolean isExist(final String path) {
    final File p = new File(path);
    return p.exists();
  }

  /**
   * 确认目录存在，不存在则创建该目录及路径（如果必要）。
   * 
   * @param path 需要创建的目录。
   * @return 始终返回true。
   */
  public static boolean ensureDirExist(final String path) {
    File p = new File(path);

    if (!p.exists()) {
      // If mkdirs on the raw string fails, the string is parsed as a URI and its path part is
      // tried, which covers a file: URI passed as a location; a string that is not a valid URI
      // only prints the trace.
      if (!p.mkdirs()) {

        try {
          p = new File(new URI(path).getPath());
          if (!p.exists()) {
            p.mkdirs();
          }
        } catch (URISyntaxException e) {
          e.printStackTrace();
        }

      }
    }

    // Neither mkdirs result reaches this value, so callers that need the directory must test it
    // afterwards.
    return true;
  }

  /**
   * 确认文件所在路径。
   * 
   * @param fileLoc 文件信息。
   * @return 始终返回true。
   */
  public static boolean ensureDirExistByFileLoc(final String fileLoc) {
    // A location with no separator hands an empty path on.
    return ensureDirExist(getPathFromFileLoc(fileLoc));
  }

  /**
   * 比较两个文件修改时间的先后顺序。
   * 
   * @param file1 需要比较的文件1。
   * @param file2 需要比较的文件2。
   * @return 文件1的最后修改时间晚于文件2时，返回1；文件1的最后修改时间早于文件2时，返回-1。否则返回0。
   */
  public static int compareTime(File file1, File file2) {
    // lastModified gives 0 for a missing file, so a missing file counts as earlier than any
    // existing one; Date.compareTo yields -1, 0 or 1.
    Date d1 = new Date(file1.lastModified());
    Date d2 = new Date(file2.lastModified());

    return d1.compareTo(d2);
  }

  /**
   * 判断文件1，是否早于文件2
   * 
   * @param file1 需要比较的文件1。
   * @param file2 需要比较的文件2。
   * @return 文件1的最后修改时间早于文件2时，返回true；否则返回false。
   */
  public static boolean earlierThan(File file1, File file2) {
    if (compareTime(file1, file2) < 0) {
      return true;
    }
    return false;
  }

  /**
   * 判断文件1，是否晚于文件2。
   * 
   * @param file1 需要比较的文件1。
   * @param file2 需要比较的文件2。
   * @return 文件1的最后修改时间晚于文件2时，返回true；否则返回false。
   */
  public static boolean laterThan(File file1, File file2) {
    if (compareTime(file1, file2) > 0) {
      return true;
    }
    return false;
  }

  /**
   * 删除所需的文件。
   * 
   * @param fileLoc 需要删除文件的完整路径。
   * @return 文件不存在或不是文件（如文件夹）时返回false，否则返回删除的结果。
   */
  public static boolean deleteFile(final String fileLoc) {
    File p = new File(fileLoc);

    if (!p.exists()) {
      return false;
    }

    if (!p.isFile()) {
      return false;
    }

    return p.delete();
  }

  /**
   * 获得文件列表。
   * 
   * @param path 文件列表的目录所在的路径。
   * @return 所获得的文件列表。如果目录打不开。则返回一个长度为0的数组。
   */
  public static String[] listFileNames(final String path) {
    File p = new File(path);
    // File.list returns null when the path is not a directory or cannot be read; that becomes an
    // empty array so callers can loop without a null check. Entries are bare names, not full
    // paths, in no guaranteed order.
    String[] rv = p.list();
    if (rv == null) {
      rv = new String[0];
    }
    return rv;
  }

  public static File[] listFiles(final String path) {
    File p = new File(path);
    // Same null-to-empty rule, but each entry is a File built on the given path.
    File[] rv = p.listFiles();
    if (rv == null) {
      rv = new File[0];
    }
    return rv;
  }

  /**
   * 复制单个文件，出错时只打印异常。
   * 
   * @param sourcePath 待复制的文件路径
   * @param destPath 目标目录，直接与源文件名拼接成目标文件路径
   */
  public static void copyFile(final String sourcePath, final String destPath) {
    try {
      File source = new File(sourcePath);
      // destPath is joined to the name by plain concatenation, so it needs a trailing separator:
      // D:\out\ plus a.txt gives D:\out\a.txt, while D:\out would give D:\outa.txt.
      File dest =
        new File(new StringBuilder(destPath).append(source.getName()).toString());
      if (!dest.exists()) {
        dest.createNewFile();
      }
      // Both streams are closed when the copy ends or throws; an existing destination is
      // overwritten from the start.
      try (FileInputStream in = new FileInputStream(source);
        FileOutputStream out = new FileOutputStream(dest)) {
        IOUtils.copy(in, out);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static boolean renameFile(
    final String fileLoc,
    final String newFileLoc,
    final boolean isCopy) throws IOException {
    File p = new File(fileLoc);
    File p2 = new File(newFileLoc);

    if (p != null && p.exists()) {
      if (p2 == null) {
        throw new IllegalArgumentException("传入的目标文件路径不正确");
      }

      if (p.canRead() == false) {
        throw new IOException("源文件不能读取");
      }

      // The result is true or an exception, never false. A missing source gives
      // IllegalArgumentException; an unreadable source, a failed copy or renameTo gives IOException.
      // With isCopy the source stays and a copy is written to the new location.
      if (isCopy) {
        // FileUtils.copyFile creates missing parent directories of the target and overwrites an
        // existing target.
        FileUtils.copyFile(p, p2);
        return true;
      }
      // renameTo can fail, for example across file systems or onto an existing target on some
      // platforms; that failure is turned into the IOException below.
      if (p.renameTo(p2)) {
        return true;
      } else {
        throw new IOException("调用 renameTo 方法，但是不成功");
      }
    }

    throw new IllegalArgumentException("传入的源文件路径不正确");
  }

  public static BufferedReader getBufferedReader(String fileLoc)
    throws FileNotFoundException {
    // The location is trimmed and an empty one is rejected with IllegalArgumentException before
    // any file is opened; the other location-string overloads follow the same rule.
    fileLoc = StringPlayer.Transformer.trim(fileLoc);
    if (fileLoc.length() == 0) {
      throw new IllegalArgumentException("输入文件名不能为空");
    }

    return getBufferedReader(new File(fileLoc));
  }

  public static BufferedReader getBufferedReader(
    String fileLoc,
    final String charsetName) throws FileNotFoundException,
    UnsupportedEncodingException {
    fileLoc = StringPlayer.Transformer.trim(fileLoc);
    if (fileLoc.length() == 0) {
      throw new IllegalArgumentException("输入文件名不能为空");
    }

    return getBufferedReader(new File(fileLoc), charsetName);
  }

  public static BufferedReader getBufferedReader(
    String fileLoc,
    final String charsetName,
    final int charBufferSize) throws FileNotFoundException,
    UnsupportedEncodingException {
    fileLoc = StringPlayer.Transformer.trim(fileLoc);
    if (fileLoc.length() == 0) {
      throw new IllegalArgumentException("输入文件名不能为空");
    }

    return getBufferedReader(new File(fileLoc), charsetName, charBufferSize);
  }

  public static BufferedReader getBufferedReader(final File file)
    throws FileNotFoundException {
    if (file == null) {
      throw new IllegalArgumentException("输入文件不能为空");
    }

    // The stream opened here is owned by the returned reader, so closing the reader closes the
    // file.
    return getBufferedReader(new FileInputStream(file));
  }

  public static BufferedReader getBufferedReader(
    final File file,
    final String charsetName) throws FileNotFoundException,
    UnsupportedEncodingException {
    if (file == null) {
      throw new IllegalArgumentException("输入文件不能为空");
    }

    // If the charset name is unknown, the stream just opened would have no owner, so it is closed
    // before rethrowing.
    FileInputStream in = new FileInputStream(file);
    try {
      return getBufferedReader(in, charsetName);
    } catch (UnsupportedEncodingException e) {
      IOUtils.closeQuietly(in);
      throw e;
    }
  }

  public static BufferedReader getBufferedReader(
    final File file,
    final String charsetName,
    final int charBufferSize) throws FileNotFoundException,
    UnsupportedEncodingException {
    if (file == null) {
      throw new IllegalArgumentException("输入文件不能为空");
    }

    return getBufferedReader(new FileInputStream(file), charsetName,
      charBufferSize);
  }

  public static BufferedReader getBufferedReader(final InputStream input) {
    try {
      // -1 asks the full form for BufferedReader's default buffer size.
      return getBufferedReader(input, null, -1);
    } catch (UnsupportedEncodingException e) {
      return null;
    }
  }

  public static BufferedReader getBufferedReader(
    final InputStream input,
    final String charsetName) throws UnsupportedEncodingException {
    return getBufferedReader(input, charsetName, -1);
  }

  public static BufferedReader getBufferedReader(
    final InputStream input,
    String charsetName,
    final int charBufferSize) throws UnsupportedEncodingException {
    if (input == null) {
      throw new IllegalArgumentException("输入流不能为空");
    }

    charsetName = StringPlayer.Transformer.trim(charsetName);
    InputStreamReader inputStreamReader = null;
    // A name that is empty after trimming uses the platform default charset; otherwise the named
    // charset is used and an unknown name throws UnsupportedEncodingException.
    if (charsetName.length() == 0) {
      inputStreamReader = new InputStreamReader(input);
    } else {
      inputStreamReader = new InputStreamReader(input, charsetName);
    }

    BufferedReader bufferedReader = null;
    // Zero or a negative size keeps BufferedReader's default buffer; a positive size such as 65536
    // sets it.
    if (charBufferSize <= 0) {
      bufferedReader = new BufferedReader(inputStreamReader);
    } else {
      bufferedReader = new BufferedReader(inputStreamReader, charBufferSize);
    }

    return bufferedReader;
  }

  public static PrintWriter getPrintWriter(String fileLoc)
    throws IOException {
    fileLoc = StringPlayer.Transformer.trim(fileLoc);
    if (fileLoc.length() == 0) {
      throw new IllegalArgumentException("输出文件名不能为空");
    }

    // FileWriter uses the platform default charset and truncates an existing file; output sits in
    // the buffer until the caller flushes or closes the writer.
    return new PrintWriter(new BufferedWriter(new FileWriter(fileLoc)));
  }

  public static PrintWriter getPrintWriter(final File file) throws IOException {
    if (file == null) {
      throw new IllegalArgumentException("输出文件不能为空");
    }

    return new PrintWriter(new BufferedWriter(new FileWriter(file)));
  }

  public static PrintWriter getPrintWriter(final OutputStream output) {
    if (output == null) {
      throw new IllegalArgumentException("输出流不能为空");
    }

    // Closing the returned writer also closes output, since each wrapper closes what it wraps.
    return new PrintWriter(new BufferedWriter(new OutputStreamWriter(output)));
  }

  public static StringBuilder readToStringBuilder(final File file)
    throws IOException {
    // null asks the append form for a fresh StringBuilder.
    return readToStringBuilderAppend(file, null);
  }

  public static StringBuilder readToStringBuilder(final BufferedReader reader)
    throws IOException {
    return readToStringBuilderAppend(reader, null);
  }

  public static StringBuilder readToStringBuilderAppend(
    final File file,
    final StringBuilder sb) throws IOException {
    // The reader is closed here when reading ends or throws, unlike the readers handed out by the
    // getters.
    try (BufferedReader reader = getBufferedReader(file)) {
      return readToStringBuilderAppend(reader, sb);
    }
  }

  public static StringBuilder readToStringBuilderAppend(
    final BufferedReader reader,
    StringBuilder sb) throws IOException {
    if (reader == null) {
      throw new IllegalArgumentException("输入文件不能为空");
    }

    // A builder passed in is appended to and returned as the same object.
    if (sb == null) {
      sb = new StringBuilder();
    }

    int count = 0;
    char[] buffer = new char[4096];
    // Reads up to 4096 characters per call until read returns -1, appending them raw so line
    // endings stay as in the file.
    while ((count = reader.read(buffer, 0, buffer.length)) > 0) {
      sb.append(buffer, 0, count);
    }

    return sb;
  }

  public static StringBuilder readToStringBuilderByLine(final File file)
    throws IOException {
    return readToStringBuilderByLineAppend(file, null);
  }

  public static StringBuilder readToStringBuilderByLine(
    final BufferedReader reader) throws IOException {
    return readToStringBuilderByLineAppend(reader, null);
  }

  public static StringBuilder readToStringBuilderByLineAppend(
    final File file,
    final StringBuilder sb) throws IOException {
    try (BufferedReader reader = getBufferedReader(file)) {
      return readToStringBuilderByLineAppend(reader, sb);
    }
  }

  public static StringBuilder readToStringBuilderByLineAppend(
    final BufferedReader reader,
    StringBuilder sb) throws IOException {
    if (reader == null) {
      throw new IllegalArgumentException("输入流不能为空");
    }

    if (sb == null) {
      sb = new StringBuilder();
    }

    String sCurrentLine = "";
    while ((sCurrentLine = reader.readLine()) != null) {
      // readLine strips each line ending and \r\n is appended to every line, so a\nb comes back as
      // a\r\nb\r\n, with a break after the last line too.
      sb.append(new StringBuilder(sCurrentLine).append("\r\n").toString());
    }

    return sb;
  }

  public static Properties loadDravilioProperties(
    final String fileLocInClassesDir) {
    Properties rv = new Properties();

    String fileLoc = StringPlayer.Transformer.trim(fileLocInClassesDir);
    if (fileLoc.length() == 0) {
      return rv;
    }

    // A name in matching double or single quotes is used as written without adding .properties;
    // otherwise .properties is added unless present, ignoring case, so db becomes db.properties
    // while 'db' stays db.
    if (fileLoc.charAt(0) == '"'
      && fileLoc.charAt(fileLoc.length() - 1) == '"'
      || fileLoc.charAt(0) == '\''
      && fileLoc.charAt(fileLoc.length() - 1) == '\'') {
      fileLoc = fileLoc.substring(1, fileLoc.length() - 1);
    } else if (fileLoc.toLowerCase().endsWith(".properties") == false) {
      fileLoc = new StringBuilder(fileLoc).append(".properties").toString();
    }

    // A leading / is added unless present or the second character is a colon, as in a drive
    // letter; Class.getResourceAsStream treats a leading / as the classpath root, while a relative
    // name would resolve against this class's package.
    if (fileLoc.charAt(0) != '/'
      && (fileLoc.length() == 1 || fileLoc.charAt(1) != ':')) {
      fileLoc = new StringBuilder("/").append(fileLoc).toString();
    }

    // The prefix check ignores case. For example, "config" becomes
    // "/melveTra/dravilio/lang/config.properties".
    if (fileLoc.toLowerCase().startsWith("/melvetra/dravilio/lang/") == false) {
      fileLoc =
        new StringBuilder("/melveTra/dravilio/lang").append(fileLoc).toString();
    }

    // getResourceAsStream returns null for a missing resource and Properties.load(null) throws, so
    // a missing file lands in the catch, prints a message and leaves the Properties empty.
    try (InputStream is =
      FileTool.class.getResourceAsStream(fileLoc)) {
      rv.load(is);
    } catch (Exception e) {
      System.err.println(new StringBuilder("找不到文件 ").append(fileLoc)
        .append("。")
        .toString());
    }

    return rv;
  }

  /**
   * Uses the same name handling as loadDravilioProperties, but resolves from the classpath root with
   * no package prefix.
   */
  public static Properties loadProperties(final String fileLocInClassesDir) {
    Properties rv = new Properties();

    String fileLoc = StringPlayer.Transformer.trim(fileLocInClassesDir);
    if (fileLoc.length() == 0) {
      return rv;
    }

    if (fileLoc.charAt(0) == '"'
      && fileLoc.charAt(fileLoc.length() - 1) == '"'
      || fileLoc.charAt(0) == '\''
      && fileLoc.charAt(fileLoc.length() - 1) == '\'') {
      fileLoc = fileLoc.substring(1, fileLoc.length() - 1);
    } else if (fileLoc.toLowerCase().endsWith(".properties") == false) {
      fileLoc = new StringBuilder(fileLoc).append(".properties").toString();
    }

    if (fileLoc.charAt(0) != '/'
      && (fileLoc.length() == 1 || fileLoc.charAt(1) != ':')) {
      fileLoc = new StringBuilder("/").append(fileLoc).toString();
    }

    // As in loadDravilioProperties, any failure to find or load prints a message and the
    // Properties returned may be empty.
    try (InputStream is =
      FileTool.class.getResourceAsStream(fileLoc)) {
      rv.load(is);
    } catch (Exception e) {
      System.err.println(new StringBuilder("找不到文件 ").append(fileLoc)
        .append("。")
        .toString());
    }

    return rv;
  }

  /**
   * Returns this same object rather than a copy; FileTool holds no instance state.
   */
  @Override
  protected Object clone() throws CloneNotSupportedException {
    return this;
  }

}

package elreren.lang.time;

/**
 * 为{@link java.util.Date}提供装饰者功能
 */
public class DatePlayer {

	/**
	 * 为{@link elreren.lang.time.DatePlayer}提供转换功能
	 */
	public static class Transformer extends inner.elreren.lang.time.DatePlayer.Transformer {}

	/**
	 * 为{@link elreren.lang.time.DatePlayer}提供验证功能
	 */
	public static class Blank extends inner.elreren.lang.time.DatePlayer.Blank {}

	/**
	 * 为{@link elreren.lang.time.DatePlayer}提供格式化功能
	 */
	public static class Formatter extends inner.elreren.lang.time.DatePlayer.Formatter {}
}

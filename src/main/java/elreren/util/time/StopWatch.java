/*
 * Measures elapsed time with System.nanoTime through a state machine: start moves Unused to
 * Running, suspend and resume toggle with Suspended, stop moves to Stopped, and reset returns to
 * Unused from any state. Pauses are removed by pushing startNano forward on resume, so every
 * reading is stopNano or now minus startNano. split records cumulative nanos since start in
 * splitTimes, alongside two description lists of equal length. Lap values are differences between
 * neighbouring splits, and the segment after the last split is labelled with the watch's own
 * description. Named watches can be registered in a static map guarded by the class lock.
 */
package elreren.util.time;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elreren.lang.Const;
import elreren.lang.exception.RuntimeExceptionx;
import elreren.lang.exception.dev.JDKCompileException;
import elreren.lang.time.DatePlayer;

/**
 * 秒表 1.支持全局化命名 2.支持暂停和继续计时
 * 
 * 
 */
public class StopWatch {
	/**
	 * start accepts only Unused, so a Stopped watch stays Stopped until reset.
	 */
	public enum State {
		Unused, Running, Stopped, Suspended
	}

	// 秒表状态
	private State runningState = State.Unused;

	/**
	 * May be null; only named watches can be made global.
	 */
	private String name;

	/**
	 * Also serves as the label of the final segment in split and lap output.
	 */
	private String description;

	// 开始时间(包含暂停时间)
	private long startNano;

	// 开始时间
	private long startNanoReal;

	// 开始时间(毫秒)
	private long startMillis;

	// 终止时间
	private long stopNano;

	// 终止时间(毫秒)
	private long stopMillis;

	// 分段计时
	private List<Long> splitTimes = null;

	// 分段描述
	private List<String> splitDescriptions = null;

	// 分阶段描述
	private List<String> lapDescriptions = null;

	// 纳秒转换为毫秒
	private static final long Nano2Millis = 1000000L;

	/**
	 * Every access to this plain HashMap within this class holds the StopWatch class lock.
	 */
	protected static final Map<String, StopWatch> watchs = new HashMap<String, StopWatch>();

	/**
	 * No name, and the split lists stay null until the first split creates them.
	 */
	public StopWatch() {
		this(null, 0);
	}

	public StopWatch(int lapSize) {
		this(null, lapSize);
	}

	public StopWatch(String name) {
		this(name, 0);
	}

	/**
	 * 创建带名字的局部秒表
	 * 
	 * @param name
	 */
	public StopWatch(String name, int lapSize) {
		this.name = name;
		// Zero leaves the lists null until split creates them; a positive value only sets their
		// initial capacity, not a limit.
		if (lapSize < 0) {
			throw new IllegalArgumentException("LAP个数必须大于0");
		} else if (lapSize > 0) {
			splitTimes = new ArrayList<Long>(lapSize);
			splitDescriptions = new ArrayList<String>(lapSize);
			lapDescriptions = new ArrayList<String>(lapSize);
		}
	}

	/**
	 * 获取指定名称的秒表
	 * 
	 * @param name
	 * @return
	 */
	public static final StopWatch getOrCreateGlobal(String name) {
		return getOrCreateGlobal(name, 0);
	}

	/**
	 * 获取指定名称的秒表
	 * 
	 * @param name
	 * @return
	 */
	public static final synchronized StopWatch getOrCreateGlobal(String name, int lapSize) {
		// Lookup and registration run under the class lock, so a second caller with the same new
		// name gets the watch the first one registered. An existing watch is returned as is,
		// whatever lapSize is passed.
		StopWatch rv = getGlobal(name);
		if (rv == null) {
			// makeGlobal would reject a null name, but getGlobal above has already thrown for one.
			rv = new StopWatch(name, lapSize).makeGlobal();
		}
		return rv;
	}

	/**
	 * 获取指定名称的秒表
	 * 
	 * @param name
	 * @return
	 */
	public static final synchronized StopWatch getGlobal(String name) {
		// A null name throws here, though HashMap itself would accept a null key.
		if (name == null) {
			throw new IllegalArgumentException("计时器名称不能为空");
		}
		return watchs.get(name);
	}

	/**
	 * 设置秒表描述
	 * 
	 * @param description
	 */
	public StopWatch setDescription(String description) {
		this.description = description;
		return this;
	}

	/**
	 * 获取秒表名称
	 * 
	 * @return
	 */
	public String getName() {
		return name;
	}

	/**
	 * 获取秒表描述
	 * 
	 * @return
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * 获取秒表运行状态
	 * 
	 * @return
	 */
	public State getRunningState() {
		return runningState;
	}

	/**
	 * 启动秒表
	 * 
	 * @return
	 */
	public StopWatch start() {
		// Only Unused may start; Running and Suspended are rejected as in use.
		if (runningState == State.Stopped) {
			throw new IllegalStateException("计时器在重新使用前必须先重置。");
		} else if (runningState != State.Unused) {
			throw new IllegalStateException("计时器已在使用中。");
		}
		// Both nano fields begin equal; startNano later absorbs pauses, so startNano minus
		// startNanoReal is the total paused time.
		this.startNano = this.startNanoReal = System.nanoTime();
		// Wall-clock milliseconds serve only getStartTime and the report; durations come from
		// nanoTime.
		this.startMillis = System.currentTimeMillis();
		runningState = State.Running;
		return this;
	}

	/**
	 * 停止秒表
	 * 
	 * @return
	 */
	public StopWatch stop() {
		if ((runningState != State.Running) && (runningState != State.Suspended)) {
			throw new IllegalStateException("计时器不在运行中。");
		}
		// From Suspended, stopNano keeps the suspend instant, so the final pause is not counted.
		if (runningState == State.Running) {
			this.stopNano = System.nanoTime();
		}
		// stopMillis is taken at the stop call even when coming from Suspended, unlike stopNano.
		this.stopMillis = System.currentTimeMillis();
		runningState = State.Stopped;
		return this;
	}

	/**
	 * 秒表时间暂停
	 * 
	 * @return
	 */
	public StopWatch suspend() {
		if (runningState != State.Running) {
			throw new IllegalStateException("计时器不在运行中。");
		}
		// stopNano marks the pause start, so getNanoTime stays at stopNano minus startNano while
		// suspended.
		this.stopNano = System.nanoTime();
		runningState = State.Suspended;
		return this;
	}

	/**
	 * 秒表时间恢复计时
	 * 
	 * @return
	 */
	public StopWatch resume() {
		if (runningState != State.Suspended) {
			throw new IllegalStateException("计时器不在暂停中。");
		}
		// Shifts the start forward by the pause length. Example: start at 100, suspend at 150,
		// resume at 190 makes startNano 140, and at 200 getNanoTime gives 60, which is 50 before
		// the pause plus 10 after.
		this.startNano += System.nanoTime() - this.stopNano;
		runningState = State.Running;
		return this;
	}

	/**
	 * 标记分段
	 *
	 */
	public StopWatch split() {
		return split(null, null);
	}

	/**
	 * 标记分段
	 * 
	 * @param splitDescription
	 *            分段描述
	 * @param lapDescription
	 *            分阶段描述
	 * @return
	 */
	public StopWatch split(String splitDescription, String lapDescription) {
		// Splits are rejected while suspended as well as before start or after stop.
		if (runningState != State.Running) {
			throw new IllegalStateException("计时器不在运行中。");
		}
		// The clock is read before the lists may be allocated, so allocation time falls outside
		// the recorded split.
		long stop = System.nanoTime();
		if (splitTimes == null) {
			splitTimes = new ArrayList<Long>();
			splitDescriptions = new ArrayList<String>();
			lapDescriptions = new ArrayList<String>();
		}
		// The stored value is cumulative elapsed time since start with pauses excluded, not this
		// segment's length; the three lists grow together so index i matches across them.
		splitTimes.add(stop - this.startNano);
		splitDescriptions.add(splitDescription);
		lapDescriptions.add(lapDescription);
		return this;
	}

	/**
	 * 重置秒表
	 * 
	 */
	public StopWatch reset() {
		// Clears all timing and splits but keeps name, description and any global registration, so
		// start can run again.
		this.runningState = State.Unused;
		this.stopMillis = 0;
		this.stopNano = 0;
		this.startMillis = 0;
		this.startNanoReal = 0;
		this.startNano = 0;
		this.splitTimes = null;
		this.splitDescriptions = null;
		this.lapDescriptions = null;
		return this;
	}

	/**
	 * 获取总时间
	 * 
	 * @return
	 */
	public long getTime() {
		// Integer division truncates: 1,999,999 nanos reads as 1 millisecond.
		return getNanoTime() / Nano2Millis;
	}

	/**
	 * 获取总时间(纳秒)
	 * 
	 * @return
	 */
	public long getNanoTime() {
		switch (runningState) {
		case Unused:
			return 0;
		case Stopped:
		case Suspended:
			return (this.stopNano - this.startNano);
		case Running:
			return System.nanoTime() - this.startNano;
		default:
			// Not reached for any of the four State values.
			throw new JDKCompileException();
		}
	}

	/**
	 * 获取总时间(格式化)
	 * 
	 * @return
	 */
	public String getFormattedTime() {
		return DatePlayer.Formatter.formatMillis(getTime());
	}

	/**
	 * 获取段数
	 * 
	 * @return
	 */
	public int getSplitSize() {
		// Counts segments, not splits: n splits give n+1, the last running from the final split to
		// now or to the stop.
		if (splitTimes == null)
			return 1;
		return splitTimes.size() + 1;
	}

	/**
	 * 获取指定段号时间(毫秒)
	 * 
	 * @return
	 */
	public long getSplitTime(int index) {
		return getSplitNanoTime(index) / Nano2Millis;
	}

	/**
	 * 获取指定段号时间(纳秒)
	 * 
	 * @return
	 */
	public long getSplitNanoTime(int index) {
		if (index <= 0) {
			throw new IllegalArgumentException("分段点序号必须大于0");
		}
		int size = getSplitSize();
		// Indexes size and size+1 both return the total. Example: with 2 splits size is 3, so 1
		// and 2 read stored splits, 3 and 4 return getNanoTime, and 5 throws.
		if (index > size + 1) {
			throw new IllegalArgumentException(new StringBuilder().append("总共只记录了").append(size).append("次分段时间").toString());
		} else if (index >= size) {
			return getNanoTime();
		}
		return splitTimes.get(index - 1);
	}

	/**
	 * 获取指定段号时间(格式化)
	 * 
	 * @return
	 */
	public String getFormattedSplitTime(int index) {
		return DatePlayer.Formatter.formatMillis(getSplitTime(index));
	}

	/**
	 * 获取指定段号段描述
	 * 
	 * @param index
	 * @return
	 */
	public String getSplitDescription(int index) {
		if (index <= 0) {
			throw new IllegalArgumentException("分段点序号必须大于0");
		}
		// Same index range as getSplitNanoTime; from index size onward the watch's own description
		// is returned, since no split recorded the last segment.
		int size = getSplitSize();
		if (index > size + 1) {
			throw new IllegalArgumentException(new StringBuilder().append("总共只记录了").append(size).append("次分段时间").toString());
		} else if (index >= size) {
			return this.description;
		}
		return splitDescriptions.get(index - 1);
	}

	/**
	 * 获取格式化的分段时间
	 * 
	 * @return 1.第一段分段描述=第一段时间,2.第二段分段描述=第二段分段时间..
	 */
	public String getFormattedSplitTimes() {
		// Lists each split, then the total under the watch description; with no splits only
		// "1.description=total" appears.
		int size = getSplitSize();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < size - 1; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append(i + 1).append(".");
			sb.append(splitDescriptions.get(i)).append("=");
			sb.append(DatePlayer.Formatter.formatMillis(splitTimes.get(i) / Nano2Millis));
		}
		// The comma comes before the final entry only when split entries precede it.
		if (sb.length() > 0) {
			sb.append(",");
		}
		sb.append(size).append(".");
		sb.append(this.description).append("=");
		sb.append(DatePlayer.Formatter.formatMillis(getNanoTime() / Nano2Millis));
		return sb.toString();
	}

	/**
	 * 获取指定段号分阶段时间(毫秒)
	 * 
	 * @return
	 */
	public long getLapTime(int index) {
		return getLapNanoTime(index) / Nano2Millis;
	}

	/**
	 * 获取指定段号分阶段时间(纳秒)
	 * 
	 * @return
	 */
	public long getLapNanoTime(int index) {
		if (index <= 0) {
			throw new IllegalArgumentException("分段序号必须大于0");
		}
		// Example: splits at 30 and 80 with 120 elapsed give lap 1 = 30, lap 2 = 80 - 30 = 50 and
		// lap 3 = 120 - 80 = 40.
		int size = getSplitSize();
		if (index > size + 1) {
			throw new IllegalArgumentException(new StringBuilder().append("总共只记录了").append(size).append("次分段时间").toString());
		} else if (index >= size) {
			// 最后一段：从最后一个分段点到当前
			return getNanoTime() - (size > 1 ? splitTimes.get(size - 2) : 0L);
		} else if (index == 1) {
			// The first lap starts at zero, so it equals the first cumulative split.
			return splitTimes.get(0);
		} else {
			return splitTimes.get(index - 1) - splitTimes.get(index - 2);
		}
	}

	/**
	 * 获取指定段号分阶段时间(格式化)
	 * 
	 * @return
	 */
	public String getFormattedLapTime(int index) {
		return DatePlayer.Formatter.formatMillis(getLapTime(index));
	}

	/**
	 * 获取指定段号阶段描述
	 * 
	 * @param index
	 * @return
	 */
	public String getLapDescription(int index) {
		if (index <= 0) {
			throw new IllegalArgumentException("分段序号必须大于0");
		}
		int size = getSplitSize();
		if (index > size + 1) {
			throw new IllegalArgumentException(new StringBuilder().append("总共只记录了").append(size).append("次分段时间").toString());
		} else if (index >= size) {
			return this.description;
		}
		return lapDescriptions.get(index - 1);
	}

	/**
	 * 获取格式化的分阶段时间
	 * 
	 * @return 1.第一段分阶段描述=第一段阶段时间,2.第二段分阶段描述=第二段阶段时间..
	 */
	public String getFormattedLapTimes() {
		// Same layout as getFormattedSplitTimes, but prints segment lengths, which are differences
		// of adjacent cumulative splits, labelled with lap descriptions.
		int size = getSplitSize();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < size - 1; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append(i + 1).append(".");
			sb.append(lapDescriptions.get(i)).append("=");
			if (i == 0) {
				sb.append(DatePlayer.Formatter.formatMillis(splitTimes.get(i) / Nano2Millis));
			} else {
				sb.append(DatePlayer.Formatter.formatMillis((splitTimes.get(i) - splitTimes.get(i - 1)) / Nano2Millis));
			}
		}
		if (sb.length() > 0) {
			sb.append(",");
		}
		sb.append(size).append(".");
		sb.append(this.description).append("=");
		// With no splits the last lap is the whole elapsed time; otherwise it runs from the final
		// split, at index size minus 2.
		if (size == 1) {
			sb.append(DatePlayer.Formatter.formatMillis(getNanoTime() / Nano2Millis));
		} else {
			sb.append(DatePlayer.Formatter.formatMillis((getNanoTime() - splitTimes.get(size - 2)) / Nano2Millis));
		}
		return sb.toString();
	}

	/**
	 * 获取秒表启动时间
	 * 
	 * @return
	 */
	public long getStartTime() {
		// Unused means start has not run since creation or reset, so startMillis would still be 0.
		if (runningState == State.Unused) {
			throw new IllegalStateException("计时器尚未启动过");
		}
		return this.startMillis;
	}

	/**
	 * 获取秒表结束时间
	 * 
	 * @return
	 */
	public long getStopTime() {
		// stopMillis is only written by stop, so this reads 0 while suspended.
		if ((runningState != State.Stopped) && (runningState != State.Suspended)) {
			throw new IllegalStateException("计时器尚未停止");
		}
		return this.stopMillis;
	}

	/**
	 * 移除指定名称的全局秒表
	 */
	public static final synchronized StopWatch removeGlobal(String name) {
		if (name == null) {
			throw new IllegalArgumentException("计时器名称不能为空");
		}
		return watchs.remove(name);
	}

	/**
	 * 清除全局秒表
	 */
	public static final synchronized void clearGlobals() {
		// Empties the registry only; the watches keep their state and any timing in progress.
		watchs.clear();
	}

	/**
	 * 将当前秒表全局化，可通过名称获取
	 * 
	 * @return
	 */
	public synchronized StopWatch makeGlobal() {
		// An unnamed watch has no key to register under.
		if (this.name == null) {
			throw new IllegalArgumentException("没有名称的计时器不能全局化");
		}
		// Takes the class lock inside the instance lock; getGlobal re-enters the class lock, which
		// Java monitors allow.
		synchronized (StopWatch.class) {
			StopWatch stopWatch = getGlobal(name);
			// Registering the same watch again does nothing; a different watch under the same name
			// throws instead of being replaced.
			if (stopWatch == this) {
				return this;
			} else if (stopWatch != null) {
				throw new RuntimeExceptionx("已经存在同名计时器");
			}
			watchs.put(name, this);
		}
		return this;
	}

	/**
	 * 将当前秒表局部化，从全局秒表中移除
	 * 
	 * @return
	 */
	public synchronized StopWatch makeLocal() {
		// An unnamed watch cannot be in the registry, so removal by name only runs for named ones.
		if (this.name != null) {
			synchronized (StopWatch.class) {
				watchs.remove(name);
			}
		}
		return this;
	}

	public String toString() {
		return toStringBuilder().toString();
	}

	public StringBuilder toStringBuilder() {
		StringBuilder sb = new StringBuilder();
		sb.append("计时器").append(this.name).append("(").append(this.description).append("):").append(this.runningState).append(",").append(Const.Separator.Line);
		sb.append("开始:").append(this.startMillis).append(",");
		sb.append("结束:").append(this.stopMillis).append(",");
		// Paused nanos: how far resume has pushed startNano past the real start.
		sb.append("暂停:").append(this.startNano - this.startNanoReal).append(",");
		sb.append("总计时:").append(getFormattedTime()).append(Const.Separator.Line);
		// The lap listing appears once the lists exist, whether from a split or a positive
		// lapSize; with no splits it holds only the total.
		if (splitTimes != null) {
			sb.append(getFormattedLapTimes()).append(Const.Separator.Line);
		}
		return sb;
	}
}

/*
 * Keeps at most maxSize entries in a LinkedHashMap by evicting the eldest entry whenever an
 * insertion pushes the size past the limit. With the default insertion order, the eldest is the
 * first key put. With accessOrder true, reads move a key to the end, so the least recently used
 * key is evicted first. Every constructor funnels into the four-argument form, which builds the
 * parent map and then checks the limit.
 */
package org.dravilio.data;

import com.dratatra.common.data.player.MapPlayer;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>
 * LRU MAP: 最近最少使用MAP.
 * </p>
 *
 */
public class LruMap<K,V> extends LinkedHashMap<K,V> {
	private static final long serialVersionUID = 6813690179653154317L;
	/** 初始容量 */
	protected static final int DEFAULT_INITIAL_CAPACITY = 16;
	/** 默认最大容量 */
	protected static final int DEFAULT_MAXIMUM_SIZE = 100;
	/** 默认加载因子 */
	protected static final float DEFAULT_LOAD_FACTOR = 0.75f;
	/** 默认访问次序, 如果是{@code false}, 则按插入次序排列 */
	protected static final boolean DEFAULT_ACCESSORDER = false;
	/** MAP最大尺寸限制 */
	protected int maxSize;

	public LruMap() {
		this(DEFAULT_INITIAL_CAPACITY, DEFAULT_MAXIMUM_SIZE, DEFAULT_LOAD_FACTOR, DEFAULT_ACCESSORDER);
	}

	public LruMap(boolean accessOrder) {
		this(DEFAULT_INITIAL_CAPACITY, DEFAULT_MAXIMUM_SIZE, DEFAULT_LOAD_FACTOR, accessOrder);
	}

	public LruMap(int maxSize) {
		this(DEFAULT_INITIAL_CAPACITY, maxSize, DEFAULT_LOAD_FACTOR, DEFAULT_ACCESSORDER);
	}

	public LruMap(int maxSize, boolean accessOrder) {
		this(DEFAULT_INITIAL_CAPACITY, maxSize, DEFAULT_LOAD_FACTOR, accessOrder);
	}

	public LruMap(int initialCapacity, int maxSize) {
		this(initialCapacity, maxSize, DEFAULT_LOAD_FACTOR, DEFAULT_ACCESSORDER);
	}

	public LruMap(int initialCapacity, int maxSize, boolean accessOrder) {
		this(initialCapacity, maxSize, DEFAULT_LOAD_FACTOR, accessOrder);
	}

	public LruMap(int initialCapacity, int maxSize, float loadFactor) {
		this(initialCapacity, maxSize, loadFactor, DEFAULT_ACCESSORDER);
	}

	/**
	 * A negative maxSize is rejected. A maxSize of 0 is accepted, but then every put is evicted at
	 * once and the map stays empty.
	 */
	public LruMap(int initialCapacity, int maxSize, float loadFactor, boolean accessOrder) {
		super(initialCapacity, loadFactor, accessOrder); // 调用父类构造
		this.maxSize = maxSize;
		checkMaxSize(maxSize, 0);
	}

	public LruMap(Map<?,?> map) {
		this(map, DEFAULT_MAXIMUM_SIZE, DEFAULT_ACCESSORDER);
	}

	public LruMap(Map<?,?> map, boolean accessOrder) {
		this(map, DEFAULT_MAXIMUM_SIZE, accessOrder);
	}

	public LruMap(Map<?,?> map, int maxSize) {
		this(map, maxSize, DEFAULT_ACCESSORDER);
	}

	/**
	 * Capacity is sized so the copied entries fit without rehashing, with a floor of 16. For
	 * example, 30 entries give 30/0.75+1 = 41, while 10 entries give 14, which is raised to 16.
	 * maxSize must be at least map.size(); this is checked before the parent constructor runs, so
	 * copying never evicts anything.
	 */
	@SuppressWarnings("unchecked")
	public LruMap(Map<?,?> map, int maxSize, boolean accessOrder) {
		this(Math.max( (int) (map.size() / DEFAULT_LOAD_FACTOR) + 1,
		DEFAULT_INITIAL_CAPACITY), checkMaxSize(maxSize, map.size()), DEFAULT_LOAD_FACTOR, accessOrder);
		Iterator<? extends Map.Entry<?,?>> i = map.entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry<?,?> e = i.next();
			put((K) e.getKey(), (V)e.getValue());
		}
	}

	public int getMaxSize() {
		return maxSize;
	}

	/**
	 * Setting the limit by itself removes nothing, because LinkedHashMap consults
	 * removeEldestEntry only on insertion; the entries already present are left to
	 * MapPlayer.leftTrim with the new limit.
	 */
	public void setMaxSize(int maxSize) {
		checkMaxSize(maxSize, 0);
		this.maxSize = maxSize;
		MapPlayer.leftTrim(this, maxSize);
	}

	private static int checkMaxSize(int maxSize, int mustSize) {
		if (maxSize < mustSize) {
			throw new IllegalArgumentException(new StringBuilder("maxSize:").append(maxSize).append(", at least:").append(mustSize).toString());
		}
		return maxSize;
	}

	/**
	 * Called by put after the new entry is added, and a true result removes exactly one eldest
	 * entry. For example, with maxSize 3 a fourth put brings the size to 4 and drops the first
	 * key.
	 */
	@Override
	protected boolean removeEldestEntry(Map.Entry<K,V> eldest) {
		if (size() > maxSize) {
			return true;
		}
		return false;
	}
}

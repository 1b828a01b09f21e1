package unnamed;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps keys to entries and keeps the same entries in one or two ordered queues. Every entry in
 * entries is also in expiryQueue, and in evictionQueue when bounded. Each removal or clear
 * updates all of them. Mutating methods lock on the cache.
 */
public final class TimedCache {
   // stored scaled; multiply by -1786502657 to read, -1 means unbounded
   final int capacity;

   final CachePolicy policy;

   // stored scaled; multiply by -4925219988295609337L to read, -1 means no expiry
   final long expiryMillis;

   final Map entries;

   final EntryQueue expiryQueue;

   final EntryQueue evictionQueue;

   final Comparator comparator;

   /**
    * The arguments are stored through write multipliers, and every check reads them back with the
    * multipliers noted on the fields. An unbounded cache gets a 64-slot map and queue, no eviction
    * queue, and may have a null policy. A bounded cache sizes everything to capacity (a capacity
    * of 100 gives a map and two queues of initial size 100) and requires a policy.
    */
   TimedCache(long expiry, int capacity, CachePolicy policy) {
      this.comparator = new EntryComparator2(this);
      this.expiryMillis = -4417859105671702089L * expiry;
      this.capacity = capacity * -839393793;
      this.policy = policy;
      if (this.capacity * -1786502657 == -1) {
         this.entries = new HashMap(64);
         this.expiryQueue = new EntryQueue(64, this.comparator);
         this.evictionQueue = null;
      } else {
			if (null == this.policy) {
				throw new IllegalArgumentException("");
			}

			this.entries = new HashMap(-1786502657 * this.capacity);
			this.expiryQueue = new EntryQueue(-1786502657 * this.capacity, this.comparator);
			this.evictionQueue = new EntryQueue(-1786502657 * this.capacity);
		}
   }

   /**
    * flag is ignored, and size is clamped to 128..383. For example, 50 gives 128, 200 stays 200, and
    * 1000 gives 383.
    */
   static final int clampSize(int size, int flag) {
		try {
			return Math.min(Math.max(size, 128), 383);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tf.hv(" + ')');
		}
   }

   /**
    * Removes entries last accessed before now minus the expiry. With a 60000 ms expiry at time
    * 1000000, the threshold is 940000: an entry at 939999 goes and one at 940000 stays. The loop
    * stops at the first fresh head, so it relies on expiryQueue keeping the least recently
    * accessed entry first. Calling this on a cache without expiry throws. No lock is taken here.
    */
   void expireStaleEntries() {
      if (-1L == -4925219988295609337L * this.expiryMillis) {
         throw new IllegalStateException("");
      } else {
         long threshold = System.currentTimeMillis() - -4925219988295609337L * this.expiryMillis;

         while (!this.expiryQueue.isEmpty()) {
            CacheEntry entry = (CacheEntry)this.expiryQueue.peek();
            if (-7969738847877029759L * entry.lastAccess >= threshold) {
               return;
            }

            this.entries.remove(entry.key);
            this.expiryQueue.remove(entry);
            if (this.isBounded(185100047)) {
               this.evictionQueue.remove(entry);
            }
         }

      }
   }

   /**
    * When bounded, flag must be above -1596816455, or this throws.
    */
   boolean isBounded(int flag) {
		try {
			boolean bounded;
			if (-1 != this.capacity * -1786502657) {
				if (flag <= -1596816455) {
					throw new IllegalStateException();
				}

				bounded = true;
			} else {
				bounded = false;
			}

			return bounded;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tf.ac(" + ')');
		}
	}

   boolean isBoundedAlt() {
      return -1 != this.capacity * -1786502657;
   }

   public static void expireStale(TimedCache cache) {
      if (-1L == -4925219988295609337L * cache.expiryMillis) {
			throw new IllegalStateException("");
		}

		long threshold = System.currentTimeMillis() - -4925219988295609337L * cache.expiryMillis;

		while (!cache.expiryQueue.isEmpty()) {
			CacheEntry entry = (CacheEntry) cache.expiryQueue.peek();
			if (-7969738847877029759L * entry.lastAccess >= threshold) {
				return;
			}

			cache.entries.remove(entry.key);
			cache.expiryQueue.remove(entry);
			if (cache.isBounded(376040625)) {
				cache.evictionQueue.remove(entry);
			}
		}
   }

   /**
    * Stale entries are dropped before the lookup, so an expired value is never returned. A hit
    * refreshes the entry's access time and so extends its lifetime. With expiry on, flag must exceed
    * 1818602897. A null cache throws before the lock is taken.
    */
   public static Object getValue(TimedCache cache, Object key, int flag) {
		if (null == cache) {
			cache.getValueSynced(key, flag);
		}

		try {
			synchronized (cache) {
				if (-4925219988295609337L * cache.expiryMillis != -1L) {
					if (flag <= 1818602897) {
						throw new IllegalStateException();
					}

					cache.expireEntries(-946319042);
				}

				CacheEntry existing = (CacheEntry) cache.entries.get(key);
				if (existing == null) {
					return null;
				} else {
					cache.touchEntry(existing, false, (byte) -60);
					return existing.value;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tf.ax(" + ')');
		}
   }

   public Object putValue(Object key, Object value) {
		synchronized (this) {
			if (-4925219988295609337L * this.expiryMillis != -1L) {
				this.expireEntries(1697368901);
			}

			CacheEntry existing = (CacheEntry) this.entries.get(key);
			if (existing != null) {
				Object oldValue = existing.value;
				existing.value = value;
				this.touchEntry(existing, false, (byte) 61);
				return oldValue;
			} else {
				if (this.isBounded(869533403) && this.entries.size() == -1786502657 * this.capacity) {
					CacheEntry eldest = (CacheEntry) this.evictionQueue.remove();
					this.entries.remove(eldest.key);
					this.expiryQueue.remove(eldest);
				}

				CacheEntry newEntry = new CacheEntry(value, key);
				this.entries.put(key, newEntry);
				this.touchEntry(newEntry, true, (byte) 32);
				return null;
			}
		}
	}

   /**
    * Every checked path requires flag to be -1366503685. Replacing a value returns the old one and
    * counts as an access. A new key in a full bounded cache first evicts the head of
    * evictionQueue, so the size stays at capacity.
    */
   public Object putSynced(Object key, Object value, int flag) {
		try {
			synchronized (this) {
				if (this.expiryMillis * -4925219988295609337L != -1L) {
					if (flag != -1366503685) {
						throw new IllegalStateException();
					}

					this.expireEntries(-965366348);
				}

				CacheEntry existing = (CacheEntry) this.entries.get(key);
				if (existing != null) {
					if (flag != -1366503685) {
						throw new IllegalStateException();
					}

					Object oldValue = existing.value;
					existing.value = value;
					this.touchEntry(existing, false, (byte) 22);
					return oldValue;
				} else {
					if (this.isBounded(-640950367)) {
						if (flag != -1366503685) {
							throw new IllegalStateException();
						}

						if (this.entries.size() == -1786502657 * this.capacity) {
							if (flag != -1366503685) {
								throw new IllegalStateException();
							}

							CacheEntry eldest = (CacheEntry) this.evictionQueue.remove();
							this.entries.remove(eldest.key);
							this.expiryQueue.remove(eldest);
						}
					}

					CacheEntry newEntry = new CacheEntry(value, key);
					this.entries.put(key, newEntry);
					this.touchEntry(newEntry, true, (byte) -2);
					return null;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tf.ah(" + ')');
		}
	}

   public Object getValueSynced(Object key, int flag) {
		try {
			synchronized (this) {
				if (-4925219988295609337L * this.expiryMillis != -1L) {
					if (flag <= 1818602897) {
						throw new IllegalStateException();
					}

					this.expireEntries(-946319042);
				}

				CacheEntry existing = (CacheEntry) this.entries.get(key);
				if (existing == null) {
					return null;
				} else {
					this.touchEntry(existing, false, (byte) -60);
					return existing.value;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tf.ax(" + ')');
		}
	}

   public Object putValueAlt(Object key, Object value) {
		synchronized (this) {
			if (this.expiryMillis * -4925219988295609337L != -1L) {
				this.expireEntries(-663248504);
			}

			CacheEntry existing = (CacheEntry) this.entries.get(key);
			if (existing != null) {
				Object oldValue = existing.value;
				existing.value = value;
				this.touchEntry(existing, false, (byte) -38);
				return oldValue;
			} else {
				// Eviction happens before the insert, so the map never holds more than capacity
				// entries.
				if (this.isBounded(-1407120850) && this.entries.size() == -1786502657 * this.capacity) {
					CacheEntry eldest = (CacheEntry) this.evictionQueue.remove();
					this.entries.remove(eldest.key);
					this.expiryQueue.remove(eldest);
				}

				CacheEntry newEntry = new CacheEntry(value, key);
				this.entries.put(key, newEntry);
				this.touchEntry(newEntry, true, (byte) 104);
				return null;
			}
		}
	}

   /**
    * An existing entry leaves both queues before its access time and weight change, and is added
    * back afterwards, so each queue places it by the new values. An existing entry missing from
    * evictionQueue breaks the invariant and throws. When bounded, flag must not be 0.
    */
   void touchEntry(CacheEntry entry, boolean isNewEntry, byte flag) {
		try {
			if (!isNewEntry) {
				this.expiryQueue.remove(entry);
				if (this.isBounded(-868954416)) {
					if (flag == 0) {
						throw new IllegalStateException();
					}

					if (!this.evictionQueue.remove(entry)) {
						if (flag == 0) {
							throw new IllegalStateException();
						}

						throw new IllegalStateException("");
					}
				}
			}

			entry.lastAccess = System.currentTimeMillis() * -6760369425396293759L;
			if (this.isBounded(970418927)) {
				if (flag == 0) {
					throw new IllegalStateException();
				}

				// policy 0 counts accesses, policy 1 ranks by the last access time
				switch (this.policy.evictionType * -1298201199) {
				case 0:
					// A new entry's weight starts at zero and grows by a fixed step on each touch.
					entry.weight += 4850179479716852875L;
					break;
				case 1:
					entry.weight = -4190398260169238005L * entry.lastAccess;
				}

				this.evictionQueue.add(entry);
			}

			this.expiryQueue.add(entry);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tf.af(" + ')');
		}
	}

   /**
    * Passes -1 as the expiry, which the field comment defines as no expiry.
    */
   public TimedCache(int capacity, CachePolicy policy) {
      this(-1L, capacity, policy);
   }

   /**
    * flag is ignored. All three structures are cleared under the lock, so none keeps entries the
    * others dropped.
    */
   public void clearAll(byte flag) {
		try {
			synchronized (this) {
				this.entries.clear();
				this.expiryQueue.clear();
				if (this.isBounded(-1007404029)) {
					this.evictionQueue.clear();
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tf.ad(" + ')');
		}
	}

   /**
    * flag must exceed -1137043953. At or below that value, the method evicts nothing, or throws when
    * there is no expiry. Callers check the expiry first because this throws without one.
    */
   void expireEntries(int flag) {
		try {
			if (-1L == -4925219988295609337L * this.expiryMillis) {
				if (flag <= -1137043953) {
					throw new IllegalStateException();
				}

				throw new IllegalStateException("");
			}

			long threshold = System.currentTimeMillis() - -4925219988295609337L * this.expiryMillis;

			while (!this.expiryQueue.isEmpty()) {
				if (flag <= -1137043953) {
					return;
				}

				CacheEntry entry = (CacheEntry) this.expiryQueue.peek();
				if (-7969738847877029759L * entry.lastAccess >= threshold) {
					return;
				}

				if (flag <= -1137043953) {
					throw new IllegalStateException();
				}

				this.entries.remove(entry.key);
				this.expiryQueue.remove(entry);
				if (this.isBounded(653231521)) {
					if (flag <= -1137043953) {
						return;
					}

					this.evictionQueue.remove(entry);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tf.ao(" + ')');
		}
	}

   public void flushCache() {
      synchronized (this) {
         this.entries.clear();
         this.expiryQueue.clear();
         if (this.isBounded(1939296272)) {
            this.evictionQueue.clear();
         }

      }
   }

   public void resetCache() {
      synchronized (this) {
         this.entries.clear();
         this.expiryQueue.clear();
         if (this.isBounded(1865029831)) {
            this.evictionQueue.clear();
         }

      }
   }

   public void clearCache() {
      synchronized (this) {
         this.entries.clear();
         this.expiryQueue.clear();
         if (this.isBounded(230059432)) {
            this.evictionQueue.clear();
         }

      }
   }

   boolean hasCapacity() {
      return -1 != this.capacity * -1786502657;
   }

   public void emptyCache() {
      synchronized (this) {
         this.entries.clear();
         this.expiryQueue.clear();
         if (this.isBounded(-492846370)) {
            this.evictionQueue.clear();
         }

      }
   }

   /**
    * flag is ignored. Builds a new array on each call, so callers may change it.
    */
   static CacheMode[] getAllModes(int flag) {
		try {
			return new CacheMode[] {CacheMode.FIRST, CacheMode.SECOND, CacheMode.THIRD, CacheMode.FOURTH, CacheMode.FIFTH};
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tf.ac(" + ')');
		}
	}
}

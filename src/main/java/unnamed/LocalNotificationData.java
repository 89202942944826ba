/*
 * Mutable record of one local notification: id, count, remove and type values, an extra string,
 * and trigger and add times. The constructor zeroes every number and sets extra to an empty string
 * instead of null.
 */
package unnamed;

public class LocalNotificationData {

	private long id;
	private int count;
	private int remove;
	private int type;
	private String extra;
	private long triggerTime;
	private long addTime;

	public LocalNotificationData() {
		id = 0;
		count = 0;
		remove = 0;
		type = 0;
		extra = "";
		triggerTime = 0L;
		addTime = 0L;
	}
	
	public long getId() {
		return id;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public int getCount() {
		return count;
	}

	public void setRemove(int remove) {
		this.remove = remove;
	}

	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}

	public int getRemove() {
		return remove;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTriggerTime(long triggerTime) {
		this.triggerTime = triggerTime;
	}
	
	public String getExtra() {
		return extra;
	}

	public long getAddTime() {
		return addTime;
	}
	
	public long getTriggerTime() {
		return triggerTime;
	}

	@Override
	public String toString() {
		// The output is labelled LocalNotificationDBData with ln_ prefixed field names, so log
		// lines do not show this class's own name.
		return "LocalNotificationDBData [ln_id=" + id + ", ln_count=" + count
				+ ", ln_remove=" + remove + ", ln_type=" + type
				+ ", ln_extra=" + extra + ", ln_trigger_time="
				+ triggerTime + ", ln_add_time=" + addTime + "]";
	}
}

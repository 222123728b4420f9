import javax.microedition.rms.RecordStore;

/**
 * Base for the game's record stores: keeps the store's name and the open store. open() creates
 * the store when needed and fills an empty one through createDefaultData().
 */
abstract class BaseRMS {
	private String rmsName;
	private RecordStore recordStore;

	protected BaseRMS(String rmsName) {
		this.rmsName = rmsName;
	}

	public void open() throws Exception {
		recordStore = RecordStore.openRecordStore(rmsName, true);
		if (recordStore.getNumRecords() == 0) {
			createDefaultData();
		}
	}

	public void close() throws Exception {
		if (recordStore != null) {
			recordStore.closeRecordStore();
			recordStore = null;
		}
	}

	public RecordStore getRecordStore() {
		return recordStore;
	}

	public String getRMSName() {
		return rmsName;
	}

	protected abstract void loadData() throws Exception;

	protected abstract void createDefaultData() throws Exception;

	protected abstract void updateData() throws Exception;
}

/*
 * Keeps a two-entry high-score table and one saved-stage record in a record store through BaseRMS.
 * Records 1 and 2 each hold a name and a score, written with writeUTF then writeLong. Record 3
 * holds the stage score followed by the ten status ints. createDefaultData adds the three records
 * in that order, and updateData and saveStageData overwrite them by id. Each public method that
 * touches storage opens the store, does its work and closes it in finally, wrapping failures in an
 * Exception that carries the store name.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStoreException;

/** QUANLIDIEM */
public class Score extends BaseRMS {
	public long score;
	public int[] status = new int[10];
	private String[] names = new String[2];
	public long[] preScores = new long[2];
	
	public Score(String rmsName){
		super(rmsName);
		initValues ();
	}
	
	/**
	 * Defaults for both the table and the stage record; reset writes them back over the stored
	 * records.
	 */
	private void initValues () {
		names[0] = "DOREMON";
		preScores[0] = 3000;
		names[1] = "DOREMON";
		preScores[1] = 2000;
		score = 0;
		status[0] = 0;
		status[1] = 3;
		status[2] = 6;
		status[3] = 0;
		status[4] = 1;
		status[5] = 2;
		status[6] = 5;
		status[7] = 0;
		status[8] = 0;
		status[9] = 0;
	}
	
	public void loadScores() throws Exception {
		try {
			open();
			loadData();
		} catch (Exception e) {
			throw new Exception("Error loading Scores" + e);
		} finally {
			close();
		}
	}
	
	public String[] getNames() {
		return names;
	}
	
	public void reset() throws Exception {
		try {
			open();
			initValues (); 
			updateData();
		} finally {
			close();
		}
	}
	
	public void updateScores(long score, String name) throws Exception {
		try {
			// Inserts into the descending table. The first entry the score strictly beats moves
			// down one place along with the entries after it, and the last entry falls off. With
			// [3000, 2000], a score of 3500 gives [3500, 3000], 2500 gives [3000, 2500], and 2000
			// changes nothing.
			for (int i = 0; i < names.length; i++) {
				if (score > preScores[i]) {
					open();
					for (int j = names.length - 1; j > i; j--) {
						names[j] = names[j - 1];
						preScores[j] = preScores[j - 1];
					}
					names[i] = name;
					preScores[i] = score;
					updateData();
					// Storage is written only when the table changes. A score that beats no entry
					// does nothing.
					return;
				}
			}
		} catch (Exception e) {
			throw new Exception(getRMSName() + "::updateScores::" + e);
		} finally {
			close();
		}
	}
	
	public void loadStage() throws Exception {
		try {
			open();
			loadStageData();
		} catch (Exception e) {
			throw new Exception(getRMSName() + "::load stage::" + e);
		} finally {
			close();
		}
	}
	
	public void saveStage(long score, int[] status) throws Exception {
		try {
			open();
			// The fields are set before saveStageData runs, so they keep the new values in memory
			// even if the write throws.
			this.score = score;
			// status may be at most ten long, or arraycopy throws. Entries past its length
			// keep their previous values.
			System.arraycopy(status,0,this.status,0,status.length);
			saveStageData();
		} catch (Exception e) {
			throw new Exception(getRMSName() + "error save stage::" + e);
		} finally {
			close();
		}
	}
	
	public boolean isHighScore(long score) throws Exception {
		boolean isHighScore = false;
		try {
			// The result is true when the score strictly beats at least one entry; a tie with the
			// lowest entry does not count.
			for (int i = 0; i < names.length; i++) {
				if (score > preScores[i]) {
					isHighScore = true;
				}
			}
		} catch (Exception e) {
			throw new Exception(getRMSName() + "::isHighScore::" + e);
		}
		return isHighScore;
	}
	
	protected void loadData() throws Exception {
		try {
			for (int i = 0; i < names.length; i++) {
				// Entry i is read from record i+1, field by field, in the order updateData and
				// createDefaultData write them.
				byte[] record = getRecordStore().getRecord(i + 1);
				DataInputStream istream = new DataInputStream(new ByteArrayInputStream(record, 0, record.length));
				names[i] = istream.readUTF();
				preScores[i] = istream.readLong();
			}
			byte[] record = getRecordStore().getRecord(3);
			DataInputStream istream = new DataInputStream(new ByteArrayInputStream(record, 0, record.length));
			score = istream.readLong();
			for (int i = 0; i < status.length; i++) {
				status[i] = istream.readInt();
			}
		} catch (Exception e) {
			throw new Exception(getRMSName() + "::loadData::" + e);
		}
	}
	
	protected void createDefaultData() throws Exception {
		try {
			for (int i = 0; i < names.length; i++) {
				// The size is only a starting capacity; the stream grows for longer names.
				ByteArrayOutputStream bstream = new ByteArrayOutputStream(names.length * 8 * 2);
				DataOutputStream ostream = new DataOutputStream(bstream);
				ostream.writeUTF(names[i]);
				ostream.writeLong(preScores[i]);
				ostream.flush();
				ostream.close();
				byte[] record = bstream.toByteArray();
				// addRecord gives ids in turn, so on an empty store the entries get 1 and 2 and
				// the stage record gets 3, which is what loadData expects.
				getRecordStore().addRecord(record, 0, record.length);
			}
			// Exactly 48 bytes: one 8-byte long and ten 4-byte ints.
			ByteArrayOutputStream bstream = new ByteArrayOutputStream(8 + status.length * 4);
			DataOutputStream ostream = new DataOutputStream(bstream);
			ostream.writeLong(score);
			for (int i = 0; i < status.length; i++) {
				ostream.writeInt(status[i]);
			}
			ostream.flush();
			ostream.close();
			byte[] record = bstream.toByteArray();
			getRecordStore().addRecord(record, 0, record.length);
		} catch (Exception e) {
			throw new Exception(getRMSName() + "::createDefaultData::" + e);
		}
	}
	
	protected void updateData() throws Exception {
		try {
			for (int i = 0; i < names.length; i++) {
				ByteArrayOutputStream bstream = new ByteArrayOutputStream(names.length * 8 * 2);
				DataOutputStream ostream = new DataOutputStream(bstream);
				ostream.writeUTF(names[i]);
				ostream.writeLong(preScores[i]);
				ostream.flush();
				ostream.close();
				byte[] record = bstream.toByteArray();
				getRecordStore().setRecord(i + 1, record, 0, record.length);
			}
			ByteArrayOutputStream bstream = new ByteArrayOutputStream(8 + status.length * 4);
			DataOutputStream ostream = new DataOutputStream(bstream);
			ostream.writeLong(score);
			for (int i = 0; i < status.length; i++) {
				ostream.writeInt(status[i]);
			}
			ostream.flush();
			ostream.close();
			byte[] record = bstream.toByteArray();
			getRecordStore().setRecord(3, record, 0, record.length);
		} catch (Exception e) {
			throw new Exception(getRMSName() + "::updateData::" + e);
		}
	}
	
	protected void saveStageData() throws Exception {
		try {
			// Rewrites only record 3 and leaves the high-score records as they are.
			ByteArrayOutputStream bstream = new ByteArrayOutputStream(8 + status.length * 4);
			DataOutputStream ostream = new DataOutputStream(bstream);
			ostream.writeLong(score);
			for (int i = 0; i < status.length; i++) {
				ostream.writeInt(status[i]);
			}
			ostream.flush();
			ostream.close();
			byte[] record = bstream.toByteArray();
			getRecordStore().setRecord(3, record, 0, record.length);
		} catch (Exception e) {
			throw new Exception(getRMSName() + "::save stage data::" + e);
		}
	}

    protected void loadStageData() throws IOException {
        try {
            // Reads only record 3, so the in-memory table keeps what it held.
            byte[] record = getRecordStore().getRecord(3);
            DataInputStream istream = new DataInputStream(new ByteArrayInputStream(record, 0, record.length));
            score = istream.readLong();
            for (int i = 0; i < status.length; i++) {
                status[i] = istream.readInt();
            }
        } catch (RecordStoreException ex) {
        }
    }
}

/*
 * Saves and loads BranchOffice records in the branchoffices table through Room. Each record is
 * flattened into one 40-column row and rebuilt when read. Writes use a shared insertion adapter,
 * which binds a record field by field, and a shared DELETE statement, each run inside a
 * transaction on the RoomDatabase held in __db. The three reads, findById, getAll and search,
 * follow one pattern: bind the arguments, run the query, look up column indexes by name, then turn
 * each row into a BranchOffice. On read, flagsConverter decodes the flags column, and a nested
 * object whose columns are all NULL becomes null. Each statement and cursor these methods acquire
 * is released in a finally block, so a failing query does not leave them checked out.
 */
package melnotro.branchoffice2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import melnotro.branchoffice.BranchOffice;
import melnotro.branchoffice.BusinessHours;
import melnotro.branchoffice.ChannelFlags;
import melnotro.branchoffice.Coordinates;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation over RecordDao. The constructor ties an instance to the RoomDatabase it
 * receives, and every method runs against that one database; reads build a fresh pooled query on
 * each call, while the two write statements are made once and reused.
 */
@SuppressWarnings("unchecked")
public final class BranchOfficeDaoImpl extends RecordDao {
  /**
   * Converts between a record's ChannelFlags value and the int stored in the flags column. The
   * same instance encodes on insert (toFlagInt) and decodes on every read (fromFlagInt), so both
   * directions must agree for a record to come back unchanged.
   */
  public final ChannelFlags flagsConverter = new ChannelFlags();

  /**
   * The database every statement and query runs against. Both write statements are created from it
   * in the constructor, and clear, insert and replaceAll open and end their transactions on it.
   */
  public final RoomDatabase __db;

  /**
   * Compiled once and reused for every record that insert passes in; it relies on insert to supply
   * the surrounding transaction.
   */
  public final androidx.room.EntityInsertionAdapter<BranchOffice> __insertionAdapterOfBranchOffice;

  /**
   * Reusable DELETE for clear; each acquire must be paired with a release, which clear does in its
   * finally block.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Only builds the statement objects and runs no SQL, so constructing the DAO does not read or
   * change the table; the statements are compiled when first used.
   */
  public BranchOfficeDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Room calls bind once per record handed to insert, reusing one compiled statement for the
    // whole list instead of preparing a new one per record.
    this.__insertionAdapterOfBranchOffice = new androidx.room.EntityInsertionAdapter<BranchOffice>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes each placeholder's position, so bind must fill exactly these 40
        // slots in this order. OR REPLACE means a row that breaks a uniqueness constraint removes
        // the existing row instead of aborting the insert, so writing a record whose key is
        // already stored overwrites that row.
        return "INSERT OR REPLACE INTO `branchoffices` (`id`,`name`,`street`,`municipality`,`region`,`zipCode`,`info`,`flags`,`normName`,`normMunicipality`,`latitude`,`longitude`,`monamStart`,`monamEnd`,`monpmStart`,`monpmEnd`,`tueamStart`,`tueamEnd`,`tuepmStart`,`tuepmEnd`,`wedamStart`,`wedamEnd`,`wedpmStart`,`wedpmEnd`,`thuamStart`,`thuamEnd`,`thupmStart`,`thupmEnd`,`friamStart`,`friamEnd`,`fripmStart`,`fripmEnd`,`satamStart`,`satamEnd`,`satpmStart`,`satpmEnd`,`sunamStart`,`sunamEnd`,`sunpmStart`,`sunpmEnd`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 40 placeholders on every call, so nothing bound for the previous record can
      // carry over. A new column must be added both to the query text and here at the matching
      // index, or values shift into the wrong columns.
      @Override
      public void bind(final SupportSQLiteStatement statement, final BranchOffice value) {
        // Slots 1 to 7 hold the plain text fields in query order. A null getter result is bound
        // explicitly as SQL NULL, and the readers turn a NULL column back into a null field.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getStreet() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getStreet());
        }
        if (value.getMunicipality() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getMunicipality());
        }
        if (value.getRegion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getRegion());
        }
        if (value.getZipCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getZipCode());
        }
        if (value.getInfo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getInfo());
        }
        // Flags is the one column with no null branch: the converter's int is bound as a long
        // every time, so this path never writes NULL to flags. That matches the readers, which
        // call getInt on it without an isNull check.
        final int _tmp = flagsConverter.toFlagInt(value.getFlags());
        statement.bindLong(8, _tmp);
        // Slots 9 and 10 carry the normalised name and municipality that search also matches
        // against. They are written like the other text fields, and the constructor never receives
        // them, so the readers set them afterwards.
        if (value.getNormName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getNormName());
        }
        if (value.getNormMunicipality() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getNormMunicipality());
        }
        // Latitude and longitude always travel together. A present location writes both doubles
        // and an absent one writes NULL to both. The readers rebuild a location unless both
        // columns are NULL, so a stored location always comes back non-null: a location at (0.0,
        // 0.0) is written as two zeros and read back as a Coordinates, not as null.
        final Coordinates _tmpGeoLocation = value.getGeoLocation();
        if (_tmpGeoLocation != null) {
          statement.bindDouble(11, _tmpGeoLocation.getLatitude());
          statement.bindDouble(12, _tmpGeoLocation.getLongitude());
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
        }
        // Each weekday takes four consecutive slots, am start, am end, pm start, pm end, with
        // Monday starting at 13. Day k, counted from Monday as 0, starts at 13 + 4k: Friday (k =
        // 4) uses 29 to 32, and Sunday (k = 6) ends at 40, the last placeholder.
        final BusinessHours _tmpMonday = value.getMonday();
        if (_tmpMonday != null) {
          if (_tmpMonday.getAmStart() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpMonday.getAmStart());
          }
          if (_tmpMonday.getAmEnd() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpMonday.getAmEnd());
          }
          if (_tmpMonday.getPmStart() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpMonday.getPmStart());
          }
          if (_tmpMonday.getPmEnd() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpMonday.getPmEnd());
          }
        } else {
          // An absent day writes four NULLs. A present day whose four fields are all null writes
          // the same four NULLs, and both read back as a null day, so the two cases cannot be told
          // apart after a round trip.
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
        // Tuesday, k = 1: 13 + 4 = 17, so slots 17 to 20, under the same null rules as Monday.
        final BusinessHours _tmpTuesday = value.getTuesday();
        if (_tmpTuesday != null) {
          if (_tmpTuesday.getAmStart() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpTuesday.getAmStart());
          }
          if (_tmpTuesday.getAmEnd() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpTuesday.getAmEnd());
          }
          if (_tmpTuesday.getPmStart() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpTuesday.getPmStart());
          }
          if (_tmpTuesday.getPmEnd() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpTuesday.getPmEnd());
          }
        } else {
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
        }
        // Wednesday, k = 2: 13 + 8 = 21, so slots 21 to 24.
        final BusinessHours _tmpWednesday = value.getWednesday();
        if (_tmpWednesday != null) {
          if (_tmpWednesday.getAmStart() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpWednesday.getAmStart());
          }
          if (_tmpWednesday.getAmEnd() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpWednesday.getAmEnd());
          }
          if (_tmpWednesday.getPmStart() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpWednesday.getPmStart());
          }
          if (_tmpWednesday.getPmEnd() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpWednesday.getPmEnd());
          }
        } else {
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
        // Thursday, k = 3: 13 + 12 = 25, so slots 25 to 28.
        final BusinessHours _tmpThursday = value.getThursday();
        if (_tmpThursday != null) {
          if (_tmpThursday.getAmStart() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpThursday.getAmStart());
          }
          if (_tmpThursday.getAmEnd() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpThursday.getAmEnd());
          }
          if (_tmpThursday.getPmStart() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpThursday.getPmStart());
          }
          if (_tmpThursday.getPmEnd() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpThursday.getPmEnd());
          }
        } else {
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
        }
        // Friday, k = 4: 13 + 16 = 29, so slots 29 to 32.
        final BusinessHours _tmpFriday = value.getFriday();
        if (_tmpFriday != null) {
          if (_tmpFriday.getAmStart() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpFriday.getAmStart());
          }
          if (_tmpFriday.getAmEnd() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpFriday.getAmEnd());
          }
          if (_tmpFriday.getPmStart() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpFriday.getPmStart());
          }
          if (_tmpFriday.getPmEnd() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpFriday.getPmEnd());
          }
        } else {
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
        }
        // Saturday, k = 5: 13 + 20 = 33, so slots 33 to 36.
        final BusinessHours _tmpSaturday = value.getSaturday();
        if (_tmpSaturday != null) {
          if (_tmpSaturday.getAmStart() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpSaturday.getAmStart());
          }
          if (_tmpSaturday.getAmEnd() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpSaturday.getAmEnd());
          }
          if (_tmpSaturday.getPmStart() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpSaturday.getPmStart());
          }
          if (_tmpSaturday.getPmEnd() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpSaturday.getPmEnd());
          }
        } else {
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
        }
        // Sunday, k = 6: 13 + 24 = 37, so slots 37 to 40. Slot 40 is the last of the 40
        // placeholders in the query text.
        final BusinessHours _tmpSunday = value.getSunday();
        if (_tmpSunday != null) {
          if (_tmpSunday.getAmStart() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpSunday.getAmStart());
          }
          if (_tmpSunday.getAmEnd() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmpSunday.getAmEnd());
          }
          if (_tmpSunday.getPmStart() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmpSunday.getPmStart());
          }
          if (_tmpSunday.getPmEnd() == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmpSunday.getPmEnd());
          }
        } else {
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
        }
      }
    };
    // A DELETE with no WHERE removes every row. Its text never changes, so one compiled statement
    // serves every call to clear.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM branchoffices";
        return _query;
      }
    };
  }

  @Override
  public void clear() {
    // Room's check that this blocking call is not made inside a suspending transaction; if it is,
    // the check throws before the statement is acquired.
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and handed back only after it ends, in
    // the finally block, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is discarded, so clearing an
      // already empty table succeeds silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached. If the delete threw,
      // the transaction rolls back and the table keeps all its rows.
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public BranchOffice findById(final String id) {
    // Matches by plain equality on a bound parameter. With a null id the parameter is NULL, and id
    // = NULL is never true in SQL, so a null id always yields a null result.
    final String _sql = "SELECT * FROM branchoffices WHERE id = ?";
    // A pooled query sized for one argument. It goes back to the pool in the finally block, after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag tells DBUtil not to copy the cursor, and the null means no cancellation
    // signal. The cursor therefore reads straight from the database and must be closed in the
    // finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before any row is read. getColumnIndexOrThrow throws
      // when a name is absent, so renaming a table column without changing these strings makes
      // every read fail at this point.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfMunicipality = CursorUtil.getColumnIndexOrThrow(_cursor, "municipality");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfNormName = CursorUtil.getColumnIndexOrThrow(_cursor, "normName");
      final int _cursorIndexOfNormMunicipality = CursorUtil.getColumnIndexOrThrow(_cursor, "normMunicipality");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      // The unsuffixed AmStart to PmEnd indexes belong to Monday. Suffixes _1 to _6 are Tuesday
      // through Sunday, in the same order as the day columns in the table.
      final int _cursorIndexOfAmStart = CursorUtil.getColumnIndexOrThrow(_cursor, "monamStart");
      final int _cursorIndexOfAmEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "monamEnd");
      final int _cursorIndexOfPmStart = CursorUtil.getColumnIndexOrThrow(_cursor, "monpmStart");
      final int _cursorIndexOfPmEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "monpmEnd");
      final int _cursorIndexOfAmStart_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tueamStart");
      final int _cursorIndexOfAmEnd_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tueamEnd");
      final int _cursorIndexOfPmStart_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tuepmStart");
      final int _cursorIndexOfPmEnd_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tuepmEnd");
      final int _cursorIndexOfAmStart_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "wedamStart");
      final int _cursorIndexOfAmEnd_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "wedamEnd");
      final int _cursorIndexOfPmStart_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "wedpmStart");
      final int _cursorIndexOfPmEnd_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "wedpmEnd");
      final int _cursorIndexOfAmStart_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thuamStart");
      final int _cursorIndexOfAmEnd_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thuamEnd");
      final int _cursorIndexOfPmStart_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thupmStart");
      final int _cursorIndexOfPmEnd_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thupmEnd");
      final int _cursorIndexOfAmStart_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "friamStart");
      final int _cursorIndexOfAmEnd_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "friamEnd");
      final int _cursorIndexOfPmStart_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "fripmStart");
      final int _cursorIndexOfPmEnd_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "fripmEnd");
      final int _cursorIndexOfAmStart_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "satamStart");
      final int _cursorIndexOfAmEnd_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "satamEnd");
      final int _cursorIndexOfPmStart_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "satpmStart");
      final int _cursorIndexOfPmEnd_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "satpmEnd");
      final int _cursorIndexOfAmStart_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "sunamStart");
      final int _cursorIndexOfAmEnd_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "sunamEnd");
      final int _cursorIndexOfPmStart_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "sunpmStart");
      final int _cursorIndexOfPmEnd_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "sunpmEnd");
      final BranchOffice _result;
      // Only the first row becomes a record, and any further matching rows are ignored. With no
      // matching row, the else branch below returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        // Each text column is tested with isNull before getString, so a NULL column becomes a null
        // field. The same pattern repeats for name, street, municipality, region, zip code and
        // info.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpStreet;
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _tmpStreet = null;
        } else {
          _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        }
        final String _tmpMunicipality;
        if (_cursor.isNull(_cursorIndexOfMunicipality)) {
          _tmpMunicipality = null;
        } else {
          _tmpMunicipality = _cursor.getString(_cursorIndexOfMunicipality);
        }
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        final String _tmpZipCode;
        if (_cursor.isNull(_cursorIndexOfZipCode)) {
          _tmpZipCode = null;
        } else {
          _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        }
        final String _tmpInfo;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        }
        final ChannelFlags _tmpFlags;
        final int _tmp;
        // Read with getInt and no null check, mirroring the insert path, which always binds an int
        // here. The decoded ChannelFlags is whatever fromFlagInt returns for that int.
        _tmp = _cursor.getInt(_cursorIndexOfFlags);
        _tmpFlags = flagsConverter.fromFlagInt(_tmp);
        final Coordinates _tmpLocation;
        // A location is built when at least one of the two columns is non-NULL. If only one is
        // NULL, the other is still read with getDouble and set without a check, so the record gets
        // a Coordinates whose missing half holds whatever getDouble gives for NULL.
        if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
          _tmpLocation = new Coordinates();
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          _tmpLocation.setLatitude(_tmpLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          _tmpLocation.setLongitude(_tmpLongitude);
        } else {
          _tmpLocation = null;
        }
        final BusinessHours _tmpMonday;
        // A day is null only when all four of its columns are NULL. If any one is set, a
        // BusinessHours is built and all four fields are copied, with NULL columns becoming null
        // fields. For example, am start and am end set with both pm columns NULL gives a day with
        // only morning hours.
        if (!(_cursor.isNull(_cursorIndexOfAmStart) && _cursor.isNull(_cursorIndexOfAmEnd)
            && _cursor.isNull(_cursorIndexOfPmStart) && _cursor.isNull(_cursorIndexOfPmEnd))) {
          _tmpMonday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart)) {
            _tmpMonday.setAmStart(null);
          } else {
            _tmpMonday.setAmStart(_cursor.getString(_cursorIndexOfAmStart));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd)) {
            _tmpMonday.setAmEnd(null);
          } else {
            _tmpMonday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart)) {
            _tmpMonday.setPmStart(null);
          } else {
            _tmpMonday.setPmStart(_cursor.getString(_cursorIndexOfPmStart));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd)) {
            _tmpMonday.setPmEnd(null);
          } else {
            _tmpMonday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd));
          }
        } else {
          _tmpMonday = null;
        }
        final BusinessHours _tmpTuesday;
        // Tuesday reads the tue columns through the _1 indexes, with the same all-NULL test
        // deciding between null and a built BusinessHours.
        if (!(_cursor.isNull(_cursorIndexOfAmStart_1) && _cursor.isNull(_cursorIndexOfAmEnd_1)
            && _cursor.isNull(_cursorIndexOfPmStart_1) && _cursor.isNull(_cursorIndexOfPmEnd_1))) {
          _tmpTuesday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart_1)) {
            _tmpTuesday.setAmStart(null);
          } else {
            _tmpTuesday.setAmStart(_cursor.getString(_cursorIndexOfAmStart_1));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd_1)) {
            _tmpTuesday.setAmEnd(null);
          } else {
            _tmpTuesday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd_1));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart_1)) {
            _tmpTuesday.setPmStart(null);
          } else {
            _tmpTuesday.setPmStart(_cursor.getString(_cursorIndexOfPmStart_1));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd_1)) {
            _tmpTuesday.setPmEnd(null);
          } else {
            _tmpTuesday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd_1));
          }
        } else {
          _tmpTuesday = null;
        }
        final BusinessHours _tmpWednesday;
        // Wednesday, using the _2 indexes for the wed columns.
        if (!(_cursor.isNull(_cursorIndexOfAmStart_2) && _cursor.isNull(_cursorIndexOfAmEnd_2)
            && _cursor.isNull(_cursorIndexOfPmStart_2) && _cursor.isNull(_cursorIndexOfPmEnd_2))) {
          _tmpWednesday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart_2)) {
            _tmpWednesday.setAmStart(null);
          } else {
            _tmpWednesday.setAmStart(_cursor.getString(_cursorIndexOfAmStart_2));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd_2)) {
            _tmpWednesday.setAmEnd(null);
          } else {
            _tmpWednesday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd_2));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart_2)) {
            _tmpWednesday.setPmStart(null);
          } else {
            _tmpWednesday.setPmStart(_cursor.getString(_cursorIndexOfPmStart_2));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd_2)) {
            _tmpWednesday.setPmEnd(null);
          } else {
            _tmpWednesday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd_2));
          }
        } else {
          _tmpWednesday = null;
        }
        final BusinessHours _tmpThursday;
        // Thursday, using the _3 indexes for the thu columns.
        if (!(_cursor.isNull(_cursorIndexOfAmStart_3) && _cursor.isNull(_cursorIndexOfAmEnd_3)
            && _cursor.isNull(_cursorIndexOfPmStart_3) && _cursor.isNull(_cursorIndexOfPmEnd_3))) {
          _tmpThursday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart_3)) {
            _tmpThursday.setAmStart(null);
          } else {
            _tmpThursday.setAmStart(_cursor.getString(_cursorIndexOfAmStart_3));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd_3)) {
            _tmpThursday.setAmEnd(null);
          } else {
            _tmpThursday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd_3));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart_3)) {
            _tmpThursday.setPmStart(null);
          } else {
            _tmpThursday.setPmStart(_cursor.getString(_cursorIndexOfPmStart_3));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd_3)) {
            _tmpThursday.setPmEnd(null);
          } else {
            _tmpThursday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd_3));
          }
        } else {
          _tmpThursday = null;
        }
        final BusinessHours _tmpFriday;
        // Friday, using the _4 indexes for the fri columns.
        if (!(_cursor.isNull(_cursorIndexOfAmStart_4) && _cursor.isNull(_cursorIndexOfAmEnd_4)
            && _cursor.isNull(_cursorIndexOfPmStart_4) && _cursor.isNull(_cursorIndexOfPmEnd_4))) {
          _tmpFriday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart_4)) {
            _tmpFriday.setAmStart(null);
          } else {
            _tmpFriday.setAmStart(_cursor.getString(_cursorIndexOfAmStart_4));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd_4)) {
            _tmpFriday.setAmEnd(null);
          } else {
            _tmpFriday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd_4));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart_4)) {
            _tmpFriday.setPmStart(null);
          } else {
            _tmpFriday.setPmStart(_cursor.getString(_cursorIndexOfPmStart_4));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd_4)) {
            _tmpFriday.setPmEnd(null);
          } else {
            _tmpFriday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd_4));
          }
        } else {
          _tmpFriday = null;
        }
        final BusinessHours _tmpSaturday;
        // Saturday, using the _5 indexes for the sat columns.
        if (!(_cursor.isNull(_cursorIndexOfAmStart_5) && _cursor.isNull(_cursorIndexOfAmEnd_5)
            && _cursor.isNull(_cursorIndexOfPmStart_5) && _cursor.isNull(_cursorIndexOfPmEnd_5))) {
          _tmpSaturday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart_5)) {
            _tmpSaturday.setAmStart(null);
          } else {
            _tmpSaturday.setAmStart(_cursor.getString(_cursorIndexOfAmStart_5));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd_5)) {
            _tmpSaturday.setAmEnd(null);
          } else {
            _tmpSaturday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd_5));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart_5)) {
            _tmpSaturday.setPmStart(null);
          } else {
            _tmpSaturday.setPmStart(_cursor.getString(_cursorIndexOfPmStart_5));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd_5)) {
            _tmpSaturday.setPmEnd(null);
          } else {
            _tmpSaturday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd_5));
          }
        } else {
          _tmpSaturday = null;
        }
        final BusinessHours _tmpSunday;
        // Sunday, using the _6 indexes for the sun columns, which are the last four columns of the
        // row.
        if (!(_cursor.isNull(_cursorIndexOfAmStart_6) && _cursor.isNull(_cursorIndexOfAmEnd_6)
            && _cursor.isNull(_cursorIndexOfPmStart_6) && _cursor.isNull(_cursorIndexOfPmEnd_6))) {
          _tmpSunday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart_6)) {
            _tmpSunday.setAmStart(null);
          } else {
            _tmpSunday.setAmStart(_cursor.getString(_cursorIndexOfAmStart_6));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd_6)) {
            _tmpSunday.setAmEnd(null);
          } else {
            _tmpSunday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd_6));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart_6)) {
            _tmpSunday.setPmStart(null);
          } else {
            _tmpSunday.setPmStart(_cursor.getString(_cursorIndexOfPmStart_6));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd_6)) {
            _tmpSunday.setPmEnd(null);
          } else {
            _tmpSunday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd_6));
          }
        } else {
          _tmpSunday = null;
        }
        // The constructor takes sixteen values in its own order, with the location placed after
        // info and before the flags, unlike the table's column order. The two normalised fields
        // are not among its arguments.
        _result = new BranchOffice(_tmpId,_tmpName,_tmpStreet,_tmpMunicipality,_tmpRegion,_tmpZipCode,_tmpInfo,_tmpLocation,_tmpFlags,_tmpMonday,_tmpTuesday,_tmpWednesday,_tmpThursday,_tmpFriday,_tmpSaturday,_tmpSunday);
        // The normalised name and municipality are applied through setters after construction, so
        // whatever the constructor left in those fields is replaced by the stored value, including
        // null.
        final String _tmpNormName;
        if (_cursor.isNull(_cursorIndexOfNormName)) {
          _tmpNormName = null;
        } else {
          _tmpNormName = _cursor.getString(_cursorIndexOfNormName);
        }
        _result.setNormName(_tmpNormName);
        final String _tmpNormMunicipality;
        if (_cursor.isNull(_cursorIndexOfNormMunicipality)) {
          _tmpNormMunicipality = null;
        } else {
          _tmpNormMunicipality = _cursor.getString(_cursorIndexOfNormMunicipality);
        }
        _result.setNormMunicipality(_tmpNormMunicipality);
      } else {
        // No row matched, so the caller gets null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal and the
      // exceptional path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BranchOffice> getAll() {
    // Has no WHERE and no ORDER BY, so the list holds every row in whatever order SQLite returns
    // them, and callers must sort if order matters.
    final String _sql = "SELECT * FROM branchoffices";
    // Zero arguments, since the query has no placeholders; the pooled query is still released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same name lookups as findById, done once per query rather than once per row, so the
      // loop below reads only by index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfMunicipality = CursorUtil.getColumnIndexOrThrow(_cursor, "municipality");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfNormName = CursorUtil.getColumnIndexOrThrow(_cursor, "normName");
      final int _cursorIndexOfNormMunicipality = CursorUtil.getColumnIndexOrThrow(_cursor, "normMunicipality");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAmStart = CursorUtil.getColumnIndexOrThrow(_cursor, "monamStart");
      final int _cursorIndexOfAmEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "monamEnd");
      final int _cursorIndexOfPmStart = CursorUtil.getColumnIndexOrThrow(_cursor, "monpmStart");
      final int _cursorIndexOfPmEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "monpmEnd");
      final int _cursorIndexOfAmStart_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tueamStart");
      final int _cursorIndexOfAmEnd_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tueamEnd");
      final int _cursorIndexOfPmStart_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tuepmStart");
      final int _cursorIndexOfPmEnd_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tuepmEnd");
      final int _cursorIndexOfAmStart_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "wedamStart");
      final int _cursorIndexOfAmEnd_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "wedamEnd");
      final int _cursorIndexOfPmStart_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "wedpmStart");
      final int _cursorIndexOfPmEnd_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "wedpmEnd");
      final int _cursorIndexOfAmStart_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thuamStart");
      final int _cursorIndexOfAmEnd_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thuamEnd");
      final int _cursorIndexOfPmStart_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thupmStart");
      final int _cursorIndexOfPmEnd_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thupmEnd");
      final int _cursorIndexOfAmStart_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "friamStart");
      final int _cursorIndexOfAmEnd_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "friamEnd");
      final int _cursorIndexOfPmStart_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "fripmStart");
      final int _cursorIndexOfPmEnd_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "fripmEnd");
      final int _cursorIndexOfAmStart_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "satamStart");
      final int _cursorIndexOfAmEnd_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "satamEnd");
      final int _cursorIndexOfPmStart_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "satpmStart");
      final int _cursorIndexOfPmEnd_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "satpmEnd");
      final int _cursorIndexOfAmStart_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "sunamStart");
      final int _cursorIndexOfAmEnd_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "sunamEnd");
      final int _cursorIndexOfPmStart_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "sunpmStart");
      final int _cursorIndexOfPmEnd_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "sunpmEnd");
      // Sized to the cursor's row count up front. An empty table yields an empty list, never null.
      final List<BranchOffice> _result = new ArrayList<BranchOffice>(_cursor.getCount());
      // Starting before the first row, moveToNext visits each row once, and each row adds exactly
      // one record, built the same way findById builds its single result.
      while (_cursor.moveToNext()) {
        final BranchOffice _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpStreet;
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _tmpStreet = null;
        } else {
          _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        }
        final String _tmpMunicipality;
        if (_cursor.isNull(_cursorIndexOfMunicipality)) {
          _tmpMunicipality = null;
        } else {
          _tmpMunicipality = _cursor.getString(_cursorIndexOfMunicipality);
        }
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        final String _tmpZipCode;
        if (_cursor.isNull(_cursorIndexOfZipCode)) {
          _tmpZipCode = null;
        } else {
          _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        }
        final String _tmpInfo;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        }
        final ChannelFlags _tmpFlags;
        final int _tmp;
        // As in findById, flags are read without a NULL check and decoded by the shared converter.
        _tmp = _cursor.getInt(_cursorIndexOfFlags);
        _tmpFlags = flagsConverter.fromFlagInt(_tmp);
        final Coordinates _tmpLocation;
        // The location is null only when both coordinate columns are NULL; with one set, the pair
        // is read as it stands.
        if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
          _tmpLocation = new Coordinates();
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          _tmpLocation.setLatitude(_tmpLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          _tmpLocation.setLongitude(_tmpLongitude);
        } else {
          _tmpLocation = null;
        }
        final BusinessHours _tmpMonday;
        // The days follow the all-NULL rule: for example, a row whose four mon columns are NULL
        // and whose tue columns are not gives a record with a null Monday and a non-null Tuesday.
        if (!(_cursor.isNull(_cursorIndexOfAmStart) && _cursor.isNull(_cursorIndexOfAmEnd)
            && _cursor.isNull(_cursorIndexOfPmStart) && _cursor.isNull(_cursorIndexOfPmEnd))) {
          _tmpMonday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart)) {
            _tmpMonday.setAmStart(null);
          } else {
            _tmpMonday.setAmStart(_cursor.getString(_cursorIndexOfAmStart));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd)) {
            _tmpMonday.setAmEnd(null);
          } else {
            _tmpMonday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart)) {
            _tmpMonday.setPmStart(null);
          } else {
            _tmpMonday.setPmStart(_cursor.getString(_cursorIndexOfPmStart));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd)) {
            _tmpMonday.setPmEnd(null);
          } else {
            _tmpMonday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd));
          }
        } else {
          _tmpMonday = null;
        }
        final BusinessHours _tmpTuesday;
        if (!(_cursor.isNull(_cursorIndexOfAmStart_1) && _cursor.isNull(_cursorIndexOfAmEnd_1)
            && _cursor.isNull(_cursorIndexOfPmStart_1) && _cursor.isNull(_cursorIndexOfPmEnd_1))) {
          _tmpTuesday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart_1)) {
            _tmpTuesday.setAmStart(null);
          } else {
            _tmpTuesday.setAmStart(_cursor.getString(_cursorIndexOfAmStart_1));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd_1)) {
            _tmpTuesday.setAmEnd(null);
          } else {
            _tmpTuesday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd_1));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart_1)) {
            _tmpTuesday.setPmStart(null);
          } else {
            _tmpTuesday.setPmStart(_cursor.getString(_cursorIndexOfPmStart_1));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd_1)) {
            _tmpTuesday.setPmEnd(null);
          } else {
            _tmpTuesday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd_1));
          }
        } else {
          _tmpTuesday = null;
        }
        final BusinessHours _tmpWednesday;
        if (!(_cursor.isNull(_cursorIndexOfAmStart_2) && _cursor.isNull(_cursorIndexOfAmEnd_2)
            && _cursor.isNull(_cursorIndexOfPmStart_2) && _cursor.isNull(_cursorIndexOfPmEnd_2))) {
          _tmpWednesday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart_2)) {
            _tmpWednesday.setAmStart(null);
          } else {
            _tmpWednesday.setAmStart(_cursor.getString(_cursorIndexOfAmStart_2));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd_2)) {
            _tmpWednesday.setAmEnd(null);
          } else {
            _tmpWednesday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd_2));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart_2)) {
            _tmpWednesday.setPmStart(null);
          } else {
            _tmpWednesday.setPmStart(_cursor.getString(_cursorIndexOfPmStart_2));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd_2)) {
            _tmpWednesday.setPmEnd(null);
          } else {
            _tmpWednesday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd_2));
          }
        } else {
          _tmpWednesday = null;
        }
        final BusinessHours _tmpThursday;
        if (!(_cursor.isNull(_cursorIndexOfAmStart_3) && _cursor.isNull(_cursorIndexOfAmEnd_3)
            && _cursor.isNull(_cursorIndexOfPmStart_3) && _cursor.isNull(_cursorIndexOfPmEnd_3))) {
          _tmpThursday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart_3)) {
            _tmpThursday.setAmStart(null);
          } else {
            _tmpThursday.setAmStart(_cursor.getString(_cursorIndexOfAmStart_3));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd_3)) {
            _tmpThursday.setAmEnd(null);
          } else {
            _tmpThursday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd_3));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart_3)) {
            _tmpThursday.setPmStart(null);
          } else {
            _tmpThursday.setPmStart(_cursor.getString(_cursorIndexOfPmStart_3));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd_3)) {
            _tmpThursday.setPmEnd(null);
          } else {
            _tmpThursday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd_3));
          }
        } else {
          _tmpThursday = null;
        }
        final BusinessHours _tmpFriday;
        if (!(_cursor.isNull(_cursorIndexOfAmStart_4) && _cursor.isNull(_cursorIndexOfAmEnd_4)
            && _cursor.isNull(_cursorIndexOfPmStart_4) && _cursor.isNull(_cursorIndexOfPmEnd_4))) {
          _tmpFriday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart_4)) {
            _tmpFriday.setAmStart(null);
          } else {
            _tmpFriday.setAmStart(_cursor.getString(_cursorIndexOfAmStart_4));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd_4)) {
            _tmpFriday.setAmEnd(null);
          } else {
            _tmpFriday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd_4));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart_4)) {
            _tmpFriday.setPmStart(null);
          } else {
            _tmpFriday.setPmStart(_cursor.getString(_cursorIndexOfPmStart_4));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd_4)) {
            _tmpFriday.setPmEnd(null);
          } else {
            _tmpFriday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd_4));
          }
        } else {
          _tmpFriday = null;
        }
        final BusinessHours _tmpSaturday;
        if (!(_cursor.isNull(_cursorIndexOfAmStart_5) && _cursor.isNull(_cursorIndexOfAmEnd_5)
            && _cursor.isNull(_cursorIndexOfPmStart_5) && _cursor.isNull(_cursorIndexOfPmEnd_5))) {
          _tmpSaturday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart_5)) {
            _tmpSaturday.setAmStart(null);
          } else {
            _tmpSaturday.setAmStart(_cursor.getString(_cursorIndexOfAmStart_5));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd_5)) {
            _tmpSaturday.setAmEnd(null);
          } else {
            _tmpSaturday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd_5));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart_5)) {
            _tmpSaturday.setPmStart(null);
          } else {
            _tmpSaturday.setPmStart(_cursor.getString(_cursorIndexOfPmStart_5));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd_5)) {
            _tmpSaturday.setPmEnd(null);
          } else {
            _tmpSaturday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd_5));
          }
        } else {
          _tmpSaturday = null;
        }
        final BusinessHours _tmpSunday;
        if (!(_cursor.isNull(_cursorIndexOfAmStart_6) && _cursor.isNull(_cursorIndexOfAmEnd_6)
            && _cursor.isNull(_cursorIndexOfPmStart_6) && _cursor.isNull(_cursorIndexOfPmEnd_6))) {
          _tmpSunday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart_6)) {
            _tmpSunday.setAmStart(null);
          } else {
            _tmpSunday.setAmStart(_cursor.getString(_cursorIndexOfAmStart_6));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd_6)) {
            _tmpSunday.setAmEnd(null);
          } else {
            _tmpSunday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd_6));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart_6)) {
            _tmpSunday.setPmStart(null);
          } else {
            _tmpSunday.setPmStart(_cursor.getString(_cursorIndexOfPmStart_6));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd_6)) {
            _tmpSunday.setPmEnd(null);
          } else {
            _tmpSunday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd_6));
          }
        } else {
          _tmpSunday = null;
        }
        // The same sixteen-argument order as in findById, with the location ahead of the flags.
        _item = new BranchOffice(_tmpId,_tmpName,_tmpStreet,_tmpMunicipality,_tmpRegion,_tmpZipCode,_tmpInfo,_tmpLocation,_tmpFlags,_tmpMonday,_tmpTuesday,_tmpWednesday,_tmpThursday,_tmpFriday,_tmpSaturday,_tmpSunday);
        final String _tmpNormName;
        if (_cursor.isNull(_cursorIndexOfNormName)) {
          _tmpNormName = null;
        } else {
          _tmpNormName = _cursor.getString(_cursorIndexOfNormName);
        }
        // Set after construction, as in findById, because the constructor does not take the
        // normalised values.
        _item.setNormName(_tmpNormName);
        final String _tmpNormMunicipality;
        if (_cursor.isNull(_cursorIndexOfNormMunicipality)) {
          _tmpNormMunicipality = null;
        } else {
          _tmpNormMunicipality = _cursor.getString(_cursorIndexOfNormMunicipality);
        }
        _item.setNormMunicipality(_tmpNormMunicipality);
        // Records are added in cursor order, so the list follows the row order of the query.
        _result.add(_item);
      }
      // The list is returned before the finally block closes the cursor; every record has been
      // fully copied out of the cursor by then.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BranchOffice> search(final String text) {
    // The same text is matched against four columns, the raw and normalised name and municipality,
    // and any one matching selects the row. LIKE uses the text as a pattern without adding
    // wildcards, so a substring search needs a value such as %ber%; plain ber matches only a value
    // equal to ber, ignoring ASCII case because of NOCASE. Any % or _ in the text acts as a
    // wildcard.
    final String _sql = "SELECT * FROM branchoffices WHERE name LIKE ? COLLATE NOCASE OR normName LIKE ? COLLATE NOCASE OR municipality LIKE ? COLLATE NOCASE OR normMunicipality LIKE ? COLLATE NOCASE";
    // Four placeholders, one for each LIKE, and all four receive the same value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null text binds NULL to every placeholder. LIKE NULL is never true, so a null search
    // returns an empty list rather than every row.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 2;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 3;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 4;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // The same Room check as the other reads, made after binding and before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Identical name lookups to getAll, since the query selects every column of the table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfMunicipality = CursorUtil.getColumnIndexOrThrow(_cursor, "municipality");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfNormName = CursorUtil.getColumnIndexOrThrow(_cursor, "normName");
      final int _cursorIndexOfNormMunicipality = CursorUtil.getColumnIndexOrThrow(_cursor, "normMunicipality");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAmStart = CursorUtil.getColumnIndexOrThrow(_cursor, "monamStart");
      final int _cursorIndexOfAmEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "monamEnd");
      final int _cursorIndexOfPmStart = CursorUtil.getColumnIndexOrThrow(_cursor, "monpmStart");
      final int _cursorIndexOfPmEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "monpmEnd");
      final int _cursorIndexOfAmStart_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tueamStart");
      final int _cursorIndexOfAmEnd_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tueamEnd");
      final int _cursorIndexOfPmStart_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tuepmStart");
      final int _cursorIndexOfPmEnd_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tuepmEnd");
      final int _cursorIndexOfAmStart_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "wedamStart");
      final int _cursorIndexOfAmEnd_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "wedamEnd");
      final int _cursorIndexOfPmStart_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "wedpmStart");
      final int _cursorIndexOfPmEnd_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "wedpmEnd");
      final int _cursorIndexOfAmStart_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thuamStart");
      final int _cursorIndexOfAmEnd_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thuamEnd");
      final int _cursorIndexOfPmStart_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thupmStart");
      final int _cursorIndexOfPmEnd_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thupmEnd");
      final int _cursorIndexOfAmStart_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "friamStart");
      final int _cursorIndexOfAmEnd_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "friamEnd");
      final int _cursorIndexOfPmStart_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "fripmStart");
      final int _cursorIndexOfPmEnd_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "fripmEnd");
      final int _cursorIndexOfAmStart_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "satamStart");
      final int _cursorIndexOfAmEnd_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "satamEnd");
      final int _cursorIndexOfPmStart_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "satpmStart");
      final int _cursorIndexOfPmEnd_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "satpmEnd");
      final int _cursorIndexOfAmStart_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "sunamStart");
      final int _cursorIndexOfAmEnd_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "sunamEnd");
      final int _cursorIndexOfPmStart_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "sunpmStart");
      final int _cursorIndexOfPmEnd_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "sunpmEnd");
      // Presized to the number of matches; no match gives an empty list, never null.
      final List<BranchOffice> _result = new ArrayList<BranchOffice>(_cursor.getCount());
      // A row that meets several of the four conditions still appears once, because the OR is
      // evaluated per row and each row is visited once.
      while (_cursor.moveToNext()) {
        final BranchOffice _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpStreet;
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _tmpStreet = null;
        } else {
          _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        }
        final String _tmpMunicipality;
        if (_cursor.isNull(_cursorIndexOfMunicipality)) {
          _tmpMunicipality = null;
        } else {
          _tmpMunicipality = _cursor.getString(_cursorIndexOfMunicipality);
        }
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        final String _tmpZipCode;
        if (_cursor.isNull(_cursorIndexOfZipCode)) {
          _tmpZipCode = null;
        } else {
          _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        }
        final String _tmpInfo;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        }
        final ChannelFlags _tmpFlags;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFlags);
        // The flags column is decoded exactly as in the other reads, so search results carry the
        // same flags as getAll for the same row.
        _tmpFlags = flagsConverter.fromFlagInt(_tmp);
        final Coordinates _tmpLocation;
        // The same both-NULL rule decides whether a matched record gets a location.
        if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
          _tmpLocation = new Coordinates();
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          _tmpLocation.setLatitude(_tmpLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          _tmpLocation.setLongitude(_tmpLongitude);
        } else {
          _tmpLocation = null;
        }
        final BusinessHours _tmpMonday;
        // The days follow the same all-NULL rule as in the other two reads.
        if (!(_cursor.isNull(_cursorIndexOfAmStart) && _cursor.isNull(_cursorIndexOfAmEnd)
            && _cursor.isNull(_cursorIndexOfPmStart) && _cursor.isNull(_cursorIndexOfPmEnd))) {
          _tmpMonday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart)) {
            _tmpMonday.setAmStart(null);
          } else {
            _tmpMonday.setAmStart(_cursor.getString(_cursorIndexOfAmStart));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd)) {
            _tmpMonday.setAmEnd(null);
          } else {
            _tmpMonday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart)) {
            _tmpMonday.setPmStart(null);
          } else {
            _tmpMonday.setPmStart(_cursor.getString(_cursorIndexOfPmStart));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd)) {
            _tmpMonday.setPmEnd(null);
          } else {
            _tmpMonday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd));
          }
        } else {
          _tmpMonday = null;
        }
        final BusinessHours _tmpTuesday;
        if (!(_cursor.isNull(_cursorIndexOfAmStart_1) && _cursor.isNull(_cursorIndexOfAmEnd_1)
            && _cursor.isNull(_cursorIndexOfPmStart_1) && _cursor.isNull(_cursorIndexOfPmEnd_1))) {
          _tmpTuesday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart_1)) {
            _tmpTuesday.setAmStart(null);
          } else {
            _tmpTuesday.setAmStart(_cursor.getString(_cursorIndexOfAmStart_1));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd_1)) {
            _tmpTuesday.setAmEnd(null);
          } else {
            _tmpTuesday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd_1));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart_1)) {
            _tmpTuesday.setPmStart(null);
          } else {
            _tmpTuesday.setPmStart(_cursor.getString(_cursorIndexOfPmStart_1));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd_1)) {
            _tmpTuesday.setPmEnd(null);
          } else {
            _tmpTuesday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd_1));
          }
        } else {
          _tmpTuesday = null;
        }
        final BusinessHours _tmpWednesday;
        if (!(_cursor.isNull(_cursorIndexOfAmStart_2) && _cursor.isNull(_cursorIndexOfAmEnd_2)
            && _cursor.isNull(_cursorIndexOfPmStart_2) && _cursor.isNull(_cursorIndexOfPmEnd_2))) {
          _tmpWednesday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart_2)) {
            _tmpWednesday.setAmStart(null);
          } else {
            _tmpWednesday.setAmStart(_cursor.getString(_cursorIndexOfAmStart_2));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd_2)) {
            _tmpWednesday.setAmEnd(null);
          } else {
            _tmpWednesday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd_2));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart_2)) {
            _tmpWednesday.setPmStart(null);
          } else {
            _tmpWednesday.setPmStart(_cursor.getString(_cursorIndexOfPmStart_2));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd_2)) {
            _tmpWednesday.setPmEnd(null);
          } else {
            _tmpWednesday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd_2));
          }
        } else {
          _tmpWednesday = null;
        }
        final BusinessHours _tmpThursday;
        if (!(_cursor.isNull(_cursorIndexOfAmStart_3) && _cursor.isNull(_cursorIndexOfAmEnd_3)
            && _cursor.isNull(_cursorIndexOfPmStart_3) && _cursor.isNull(_cursorIndexOfPmEnd_3))) {
          _tmpThursday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart_3)) {
            _tmpThursday.setAmStart(null);
          } else {
            _tmpThursday.setAmStart(_cursor.getString(_cursorIndexOfAmStart_3));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd_3)) {
            _tmpThursday.setAmEnd(null);
          } else {
            _tmpThursday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd_3));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart_3)) {
            _tmpThursday.setPmStart(null);
          } else {
            _tmpThursday.setPmStart(_cursor.getString(_cursorIndexOfPmStart_3));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd_3)) {
            _tmpThursday.setPmEnd(null);
          } else {
            _tmpThursday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd_3));
          }
        } else {
          _tmpThursday = null;
        }
        final BusinessHours _tmpFriday;
        if (!(_cursor.isNull(_cursorIndexOfAmStart_4) && _cursor.isNull(_cursorIndexOfAmEnd_4)
            && _cursor.isNull(_cursorIndexOfPmStart_4) && _cursor.isNull(_cursorIndexOfPmEnd_4))) {
          _tmpFriday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart_4)) {
            _tmpFriday.setAmStart(null);
          } else {
            _tmpFriday.setAmStart(_cursor.getString(_cursorIndexOfAmStart_4));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd_4)) {
            _tmpFriday.setAmEnd(null);
          } else {
            _tmpFriday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd_4));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart_4)) {
            _tmpFriday.setPmStart(null);
          } else {
            _tmpFriday.setPmStart(_cursor.getString(_cursorIndexOfPmStart_4));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd_4)) {
            _tmpFriday.setPmEnd(null);
          } else {
            _tmpFriday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd_4));
          }
        } else {
          _tmpFriday = null;
        }
        final BusinessHours _tmpSaturday;
        if (!(_cursor.isNull(_cursorIndexOfAmStart_5) && _cursor.isNull(_cursorIndexOfAmEnd_5)
            && _cursor.isNull(_cursorIndexOfPmStart_5) && _cursor.isNull(_cursorIndexOfPmEnd_5))) {
          _tmpSaturday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart_5)) {
            _tmpSaturday.setAmStart(null);
          } else {
            _tmpSaturday.setAmStart(_cursor.getString(_cursorIndexOfAmStart_5));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd_5)) {
            _tmpSaturday.setAmEnd(null);
          } else {
            _tmpSaturday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd_5));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart_5)) {
            _tmpSaturday.setPmStart(null);
          } else {
            _tmpSaturday.setPmStart(_cursor.getString(_cursorIndexOfPmStart_5));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd_5)) {
            _tmpSaturday.setPmEnd(null);
          } else {
            _tmpSaturday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd_5));
          }
        } else {
          _tmpSaturday = null;
        }
        final BusinessHours _tmpSunday;
        if (!(_cursor.isNull(_cursorIndexOfAmStart_6) && _cursor.isNull(_cursorIndexOfAmEnd_6)
            && _cursor.isNull(_cursorIndexOfPmStart_6) && _cursor.isNull(_cursorIndexOfPmEnd_6))) {
          _tmpSunday = new BusinessHours();
          if (_cursor.isNull(_cursorIndexOfAmStart_6)) {
            _tmpSunday.setAmStart(null);
          } else {
            _tmpSunday.setAmStart(_cursor.getString(_cursorIndexOfAmStart_6));
          }
          if (_cursor.isNull(_cursorIndexOfAmEnd_6)) {
            _tmpSunday.setAmEnd(null);
          } else {
            _tmpSunday.setAmEnd(_cursor.getString(_cursorIndexOfAmEnd_6));
          }
          if (_cursor.isNull(_cursorIndexOfPmStart_6)) {
            _tmpSunday.setPmStart(null);
          } else {
            _tmpSunday.setPmStart(_cursor.getString(_cursorIndexOfPmStart_6));
          }
          if (_cursor.isNull(_cursorIndexOfPmEnd_6)) {
            _tmpSunday.setPmEnd(null);
          } else {
            _tmpSunday.setPmEnd(_cursor.getString(_cursorIndexOfPmEnd_6));
          }
        } else {
          _tmpSunday = null;
        }
        // Built in the same constructor order as the other reads, so all three return records
        // shaped the same way.
        _item = new BranchOffice(_tmpId,_tmpName,_tmpStreet,_tmpMunicipality,_tmpRegion,_tmpZipCode,_tmpInfo,_tmpLocation,_tmpFlags,_tmpMonday,_tmpTuesday,_tmpWednesday,_tmpThursday,_tmpFriday,_tmpSaturday,_tmpSunday);
        final String _tmpNormName;
        if (_cursor.isNull(_cursorIndexOfNormName)) {
          _tmpNormName = null;
        } else {
          _tmpNormName = _cursor.getString(_cursorIndexOfNormName);
        }
        // The normalised name matched by the query is also copied onto the returned record.
        _item.setNormName(_tmpNormName);
        final String _tmpNormMunicipality;
        if (_cursor.isNull(_cursorIndexOfNormMunicipality)) {
          _tmpNormMunicipality = null;
        } else {
          _tmpNormMunicipality = _cursor.getString(_cursorIndexOfNormMunicipality);
        }
        _item.setNormMunicipality(_tmpNormMunicipality);
        // Matches are added in cursor order; the query sets no ordering, so relevance is not
        // reflected in the list.
        _result.add(_item);
      }
      // Returned after every match has been read; the cursor and query are freed in the finally
      // block either way.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final List<BranchOffice> offices) {
    // The whole list is inserted in one transaction. If any record fails to bind or insert,
    // endTransaction runs without the success mark and nothing from the list is kept. An empty
    // list commits an empty transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs each record in turn through bind. Because of OR REPLACE, two records in the
      // same list that collide on a unique constraint leave only the later one stored.
      __insertionAdapterOfBranchOffice.insert(offices);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both paths, so __db is never left with an open transaction after
      // insert returns or throws.
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<BranchOffice> records) {
    // runs the inherited replace logic inside one transaction
    __db.beginTransaction();
    try {
      // An exception from the inherited method skips setTransactionSuccessful, so any work it did
      // on __db is rolled back rather than half applied.
      super.replaceAll(records);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths, so a failure inside super.replaceAll cannot leave __db inside an open
      // transaction.
      __db.endTransaction();
    }
  }

  // this DAO needs no extra type converters
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns a shared immutable list, so callers must not try to add to it.
    return Collections.emptyList();
  }
}

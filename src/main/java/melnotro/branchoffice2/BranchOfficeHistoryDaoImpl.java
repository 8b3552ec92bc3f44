/*
 * Stores and reads back a history of branch offices in the SQLite table branchofficeshistory
 * through Room. The constructor prepares two reusable statements on the given database. One is an
 * insert-or-replace that flattens one entity, with its office, coordinates and seven days of
 * opening hours, into 41 columns. The other is a delete that trims the table to a given number of
 * rows. add runs the insert and removeAt runs the trim, each in its own transaction. getAll reads
 * every row, highest roomId first, and rebuilds the nested objects, using the same ChannelFlags
 * instance that the insert uses to turn flags into an int column.
 */
package melnotro.branchoffice2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import melnotro.branchoffice.BranchOffice;
import melnotro.branchoffice.BranchOfficeHistoryEntity;
import melnotro.branchoffice.BusinessHours;
import melnotro.branchoffice.ChannelFlags;
import melnotro.branchoffice.Coordinates;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements RecordStore over one RoomDatabase. Every instance field is final and set once, at its
 * declaration or in the constructor, so no field of this class changes between calls.
 */
public final class BranchOfficeHistoryDaoImpl implements RecordStore {
    /**
     * The Room database that backs this DAO instance.
     */
    public final RoomDatabase __db;

    /**
     * An {@link EntityInsertionAdapter} needed by this DAO
     * for {@link BranchOfficeHistoryEntity} insertions.
     */
    public final EntityInsertionAdapter<BranchOfficeHistoryEntity> insertAdapter;

    /**
     * A converter {@link ChannelFlags} needed by this DAO for de/serialization
     */
    public final ChannelFlags flagConverter = new ChannelFlags();

    /**
     * A recurring {@link SharedSQLiteStatement} used to delete multiple records at once.
     */
    public final SharedSQLiteStatement deleteAdapter;

    /**
     * Class constructor requiring a {@link RoomDatabase} instance.
     * @param  database a Room DB instance
     */
    public BranchOfficeHistoryDaoImpl(final RoomDatabase database) {
        // The database reference is kept so each method can check it is not inside a suspending
        // transaction and can open its own transaction around the statement it runs.
        this.__db = database;
        // The insertion adapter is built once per DAO. EntityInsertionAdapter takes its SQL from
        // createQuery and fills each entity into it through bind below, so these two methods must
        // stay in step.
        this.insertAdapter = new EntityInsertionAdapter<BranchOfficeHistoryEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite remove a row that clashes with a unique or primary-key
                // constraint and write the new one, instead of failing the insert. The 41
                // placeholders match the column list by position, not by name. Adding, removing or
                // moving a column here needs the same change to the bind indices below and to the
                // column lookups in getAll.
                return "INSERT OR REPLACE INTO `branchofficeshistory` (`roomId`,`id`,`name`,`street`,`municipality`,`region`,`zipCode`,`info`,`flags`,`normName`,`normMunicipality`,`latitude`,`longitude`,`monamStart`,`monamEnd`,`monpmStart`,`monpmEnd`,`tueamStart`,`tueamEnd`,`tuepmStart`,`tuepmEnd`,`wedamStart`,`wedamEnd`,`wedpmStart`,`wedpmEnd`,`thuamStart`,`thuamEnd`,`thupmStart`,`thupmEnd`,`friamStart`,`friamEnd`,`fripmStart`,`fripmEnd`,`satamStart`,`satamEnd`,`satpmStart`,`satpmEnd`,`sunamStart`,`sunamEnd`,`sunpmStart`,`sunpmEnd`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Sets all 41 placeholders for every entity, using null where no value exists. Layout:
            // 1 roomId, 2 to 8 the seven office strings, 9 flags, 10 and 11 the normalized names,
            // 12 and 13 latitude and longitude. Four columns per day follow from 14, Monday first.
            // Day d, counting Monday as 0, uses 14 + 4d to 17 + 4d, so Wednesday (d = 2) takes 22
            // to 25 and Sunday (d = 6) takes 38 to 41.
            @Override
            public void bind(final SupportSQLiteStatement statement, final BranchOfficeHistoryEntity entity) {
                // roomId is bound as a long before the office is examined, so it is written in
                // both branches below, including when the office is null.
                statement.bindLong(1, entity.getRoomId());
                final BranchOffice value = entity.getOffice();
                // A null office writes null into columns 2 to 41 in the else branch. getAll
                // depends on that: it turns a row whose 40 office columns are all null back into a
                // null office.
                if (value != null) {
                    // Each string column follows the same pattern, bindString for a value and
                    // bindNull otherwise, because the Android binding call rejects a null string.
                    if (value.getId() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, value.getId());
                    }
                    if (value.getName() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, value.getName());
                    }
                    if (value.getStreet() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, value.getStreet());
                    }
                    if (value.getMunicipality() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, value.getMunicipality());
                    }
                    if (value.getRegion() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, value.getRegion());
                    }
                    if (value.getZipCode() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, value.getZipCode());
                    }
                    if (value.getInfo() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, value.getInfo());
                    }
                    // Inside this branch the flags are always bound as a long, with no null case,
                    // after the shared ChannelFlags converter turns them into an int. getAll
                    // reverses this with fromFlagInt on the same instance.
                    statement.bindLong(9, flagConverter.toFlagInt(value.getFlags()));
                    if (value.getNormName() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, value.getNormName());
                    }
                    if (value.getNormMunicipality() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, value.getNormMunicipality());
                    }
                    // Latitude and longitude are bound as a pair. Both values are written when the
                    // office has coordinates, and both are null when it has none.
                    final Coordinates coordinates = value.getGeoLocation();
                    if (coordinates != null) {
                        statement.bindDouble(12, coordinates.getLatitude());
                        statement.bindDouble(13, coordinates.getLongitude());
                    } else {
                        statement.bindNull(12);
                        statement.bindNull(13);
                    }
                    // Each day's BusinessHours fills four adjacent columns in the order am start,
                    // am end, pm start, pm end. A null day binds all four as null, and getAll maps
                    // four nulls back to a null day.
                    final BusinessHours monday = value.getMonday();
                    if (monday != null) {
                        if (monday.getAmStart() == null) {
                            statement.bindNull(14);
                        } else {
                            statement.bindString(14, monday.getAmStart());
                        }
                        if (monday.getAmEnd() == null) {
                            statement.bindNull(15);
                        } else {
                            statement.bindString(15, monday.getAmEnd());
                        }
                        if (monday.getPmStart() == null) {
                            statement.bindNull(16);
                        } else {
                            statement.bindString(16, monday.getPmStart());
                        }
                        if (monday.getPmEnd() == null) {
                            statement.bindNull(17);
                        } else {
                            statement.bindString(17, monday.getPmEnd());
                        }
                    } else {
                        // Monday missing: its four columns 14 to 17 get null, which getAll reads
                        // back as a null Monday rather than an object with empty times.
                        statement.bindNull(14);
                        statement.bindNull(15);
                        statement.bindNull(16);
                        statement.bindNull(17);
                    }
                    // Tuesday takes columns 18 to 21, four past Monday's first column, following
                    // the 14 + 4d rule.
                    final BusinessHours tuesday = value.getTuesday();
                    if (tuesday != null) {
                        if (tuesday.getAmStart() == null) {
                            statement.bindNull(18);
                        } else {
                            statement.bindString(18, tuesday.getAmStart());
                        }
                        if (tuesday.getAmEnd() == null) {
                            statement.bindNull(19);
                        } else {
                            statement.bindString(19, tuesday.getAmEnd());
                        }
                        if (tuesday.getPmStart() == null) {
                            statement.bindNull(20);
                        } else {
                            statement.bindString(20, tuesday.getPmStart());
                        }
                        if (tuesday.getPmEnd() == null) {
                            statement.bindNull(21);
                        } else {
                            statement.bindString(21, tuesday.getPmEnd());
                        }
                    } else {
                        statement.bindNull(18);
                        statement.bindNull(19);
                        statement.bindNull(20);
                        statement.bindNull(21);
                    }
                    // Wednesday takes columns 22 to 25.
                    final BusinessHours wednesday = value.getWednesday();
                    if (wednesday != null) {
                        if (wednesday.getAmStart() == null) {
                            statement.bindNull(22);
                        } else {
                            statement.bindString(22, wednesday.getAmStart());
                        }
                        if (wednesday.getAmEnd() == null) {
                            statement.bindNull(23);
                        } else {
                            statement.bindString(23, wednesday.getAmEnd());
                        }
                        if (wednesday.getPmStart() == null) {
                            statement.bindNull(24);
                        } else {
                            statement.bindString(24, wednesday.getPmStart());
                        }
                        if (wednesday.getPmEnd() == null) {
                            statement.bindNull(25);
                        } else {
                            statement.bindString(25, wednesday.getPmEnd());
                        }
                    } else {
                        statement.bindNull(22);
                        statement.bindNull(23);
                        statement.bindNull(24);
                        statement.bindNull(25);
                    }
                    // Thursday takes columns 26 to 29.
                    final BusinessHours thursday = value.getThursday();
                    if (thursday != null) {
                        if (thursday.getAmStart() == null) {
                            statement.bindNull(26);
                        } else {
                            statement.bindString(26, thursday.getAmStart());
                        }
                        if (thursday.getAmEnd() == null) {
                            statement.bindNull(27);
                        } else {
                            statement.bindString(27, thursday.getAmEnd());
                        }
                        if (thursday.getPmStart() == null) {
                            statement.bindNull(28);
                        } else {
                            statement.bindString(28, thursday.getPmStart());
                        }
                        if (thursday.getPmEnd() == null) {
                            statement.bindNull(29);
                        } else {
                            statement.bindString(29, thursday.getPmEnd());
                        }
                    } else {
                        statement.bindNull(26);
                        statement.bindNull(27);
                        statement.bindNull(28);
                        statement.bindNull(29);
                    }
                    // Friday takes columns 30 to 33.
                    final BusinessHours friday = value.getFriday();
                    if (friday != null) {
                        if (friday.getAmStart() == null) {
                            statement.bindNull(30);
                        } else {
                            statement.bindString(30, friday.getAmStart());
                        }
                        if (friday.getAmEnd() == null) {
                            statement.bindNull(31);
                        } else {
                            statement.bindString(31, friday.getAmEnd());
                        }
                        if (friday.getPmStart() == null) {
                            statement.bindNull(32);
                        } else {
                            statement.bindString(32, friday.getPmStart());
                        }
                        if (friday.getPmEnd() == null) {
                            statement.bindNull(33);
                        } else {
                            statement.bindString(33, friday.getPmEnd());
                        }
                    } else {
                        statement.bindNull(30);
                        statement.bindNull(31);
                        statement.bindNull(32);
                        statement.bindNull(33);
                    }
                    // Saturday takes columns 34 to 37.
                    final BusinessHours saturday = value.getSaturday();
                    if (saturday != null) {
                        if (saturday.getAmStart() == null) {
                            statement.bindNull(34);
                        } else {
                            statement.bindString(34, saturday.getAmStart());
                        }
                        if (saturday.getAmEnd() == null) {
                            statement.bindNull(35);
                        } else {
                            statement.bindString(35, saturday.getAmEnd());
                        }
                        if (saturday.getPmStart() == null) {
                            statement.bindNull(36);
                        } else {
                            statement.bindString(36, saturday.getPmStart());
                        }
                        if (saturday.getPmEnd() == null) {
                            statement.bindNull(37);
                        } else {
                            statement.bindString(37, saturday.getPmEnd());
                        }
                    } else {
                        statement.bindNull(34);
                        statement.bindNull(35);
                        statement.bindNull(36);
                        statement.bindNull(37);
                    }
                    // Sunday takes the last four placeholders, 38 to 41, which ends the
                    // statement's parameter list.
                    final BusinessHours sunday = value.getSunday();
                    if (sunday != null) {
                        if (sunday.getAmStart() == null) {
                            statement.bindNull(38);
                        } else {
                            statement.bindString(38, sunday.getAmStart());
                        }
                        if (sunday.getAmEnd() == null) {
                            statement.bindNull(39);
                        } else {
                            statement.bindString(39, sunday.getAmEnd());
                        }
                        if (sunday.getPmStart() == null) {
                            statement.bindNull(40);
                        } else {
                            statement.bindString(40, sunday.getPmStart());
                        }
                        if (sunday.getPmEnd() == null) {
                            statement.bindNull(41);
                        } else {
                            statement.bindString(41, sunday.getPmEnd());
                        }
                    } else {
                        statement.bindNull(38);
                        statement.bindNull(39);
                        statement.bindNull(40);
                        statement.bindNull(41);
                    }
                } else {
                    // With no office, every column except roomId gets null, including flags at 9.
                    // The flag converter is not called in this branch.
                    statement.bindNull(2);
                    statement.bindNull(3);
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                    statement.bindNull(36);
                    statement.bindNull(37);
                    statement.bindNull(38);
                    statement.bindNull(39);
                    statement.bindNull(40);
                    statement.bindNull(41);
                }
            }
        };
        // The trim is a SharedSQLiteStatement, so removeAt acquires one prepared statement instead
        // of preparing this SQL on every call. The statement must be released after each use.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The subquery takes the roomIds of the rows with the highest roomId, capped by
                // the bound limit, and every row not among them is deleted. With rows 1 to 10 and
                // a limit of 3, rows 8, 9 and 10 stay and the other seven go. A limit of 0 makes
                // the subquery empty, so NOT IN matches and deletes every row. SQLite treats a
                // negative limit as no limit, so a negative value keeps every row.
                return "DELETE FROM branchofficeshistory WHERE roomId NOT IN (SELECT roomId FROM branchofficeshistory ORDER BY roomId DESC LIMIT ?)";
            }
        };
    }

    /**
     * Deletes every entry except the newest {@code max} ones.
     */
    @Override
    public void removeAt(final int max) {
        // The check runs before the statement is acquired, so a call from inside a suspending
        // transaction fails before any resource is held.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = deleteAdapter.acquire();
        int _argIndex = 1;
        // The limit is the only placeholder, so it goes to index 1; max is widened from int to
        // long.
        stmt.bindLong(_argIndex, max);
        // The delete runs in its own transaction. It commits only when setTransactionSuccessful is
        // reached; if executeUpdateDelete throws, endTransaction rolls the delete back.
        __db.beginTransaction();
        try {
            // The count of deleted rows that executeUpdateDelete returns is discarded, so callers
            // cannot tell how many entries were trimmed.
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The transaction is closed first, then the shared statement is handed back. Being in
            // finally, the release also happens when the delete throws, so the statement is not
            // left held.
            __db.endTransaction();
            deleteAdapter.release(stmt);
        }
    }

    @Override
    public List<BranchOfficeHistoryEntity> getAll() {
        // Highest roomId first, the same order the trim in removeAt uses to choose which rows to
        // keep. The list therefore begins with the entries a trim would keep.
        final String query = "SELECT * FROM branchofficeshistory ORDER BY roomId DESC";
        // Acquired with 0 arguments because the query has no placeholders. It goes back to Room's
        // pool through statement.release in the finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 0);
        __db.assertNotSuspendingTransaction();
        // The query runs with no cancellation signal, and the whole result is read eagerly into a
        // list before the method returns.
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // Column positions are found by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is absent, so a table lacking any of the 41 columns fails here,
            // before any row is read.
            final int roomIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "roomId");
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int streetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "street");
            final int municipalityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "municipality");
            final int regionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int zipCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zipCode");
            final int infoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "info");
            final int flagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            final int normNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "normName");
            final int normMunicipalityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "normMunicipality");
            final int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int monamStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "monamStart");
            final int monamEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "monamEnd");
            final int monpmStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "monpmStart");
            final int monpmEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "monpmEnd");
            final int tueamStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tueamStart");
            final int tueamEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tueamEnd");
            final int tuepmStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tuepmStart");
            final int tuepmEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tuepmEnd");
            final int wedamStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wedamStart");
            final int wedamEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wedamEnd");
            final int wedpmStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wedpmStart");
            final int wedpmEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wedpmEnd");
            final int thuamStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thuamStart");
            final int thuamEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thuamEnd");
            final int thupmStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thupmStart");
            final int thupmEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thupmEnd");
            final int friamStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friamStart");
            final int friamEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friamEnd");
            final int fripmStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fripmStart");
            final int fripmEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fripmEnd");
            final int satamStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "satamStart");
            final int satamEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "satamEnd");
            final int satpmStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "satpmStart");
            final int satpmEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "satpmEnd");
            final int sunamStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sunamStart");
            final int sunamEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sunamEnd");
            final int sunpmStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sunpmStart");
            final int sunpmEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sunpmEnd");
            // The list is sized to the cursor's row count. An empty table gives an empty list,
            // never null.
            final List<BranchOfficeHistoryEntity> results = new ArrayList<>(cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row once and stops
            // when it returns false.
            while (cursor.moveToNext()) {
                final BranchOffice office;
                // roomId is left out of this test. A row counts as having no office only when the
                // other 40 columns are all null, which is what bind writes for a null office. A
                // row with even one office column set, for example only a zip code, becomes a
                // BranchOffice whose other fields are null.
                if (!(cursor.isNull(idIndex) && cursor.isNull(nameIndex) && cursor.isNull(streetIndex) && cursor.isNull(municipalityIndex) && cursor.isNull(regionIndex) && cursor.isNull(zipCodeIndex) && cursor.isNull(infoIndex) && cursor.isNull(flagsIndex) && cursor.isNull(normNameIndex) && cursor.isNull(normMunicipalityIndex) && cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex) && cursor.isNull(monamStartIndex) && cursor.isNull(monamEndIndex) && cursor.isNull(monpmStartIndex) && cursor.isNull(monpmEndIndex) && cursor.isNull(tueamStartIndex) && cursor.isNull(tueamEndIndex) && cursor.isNull(tuepmStartIndex) && cursor.isNull(tuepmEndIndex) && cursor.isNull(wedamStartIndex) && cursor.isNull(wedamEndIndex) && cursor.isNull(wedpmStartIndex) && cursor.isNull(wedpmEndIndex) && cursor.isNull(thuamStartIndex) && cursor.isNull(thuamEndIndex) && cursor.isNull(thupmStartIndex) && cursor.isNull(thupmEndIndex) && cursor.isNull(friamStartIndex) && cursor.isNull(friamEndIndex) && cursor.isNull(fripmStartIndex) && cursor.isNull(fripmEndIndex) && cursor.isNull(satamStartIndex) && cursor.isNull(satamEndIndex) && cursor.isNull(satpmStartIndex) && cursor.isNull(satpmEndIndex) && cursor.isNull(sunamStartIndex) && cursor.isNull(sunamEndIndex) && cursor.isNull(sunpmStartIndex) && cursor.isNull(sunpmEndIndex))) {
                    final String currentId;
                    // Each string column is checked with isNull first, so a SQL NULL comes back as
                    // a Java null without calling getString.
                    if (cursor.isNull(idIndex)) {
                        currentId = null;
                    } else {
                        currentId = cursor.getString(idIndex);
                    }
                    final String currentName;
                    if (cursor.isNull(nameIndex)) {
                        currentName = null;
                    } else {
                        currentName = cursor.getString(nameIndex);
                    }
                    final String currentStreet;
                    if (cursor.isNull(streetIndex)) {
                        currentStreet = null;
                    } else {
                        currentStreet = cursor.getString(streetIndex);
                    }
                    final String currentMunicipality;
                    if (cursor.isNull(municipalityIndex)) {
                        currentMunicipality = null;
                    } else {
                        currentMunicipality = cursor.getString(municipalityIndex);
                    }
                    final String currentRegion;
                    if (cursor.isNull(regionIndex)) {
                        currentRegion = null;
                    } else {
                        currentRegion = cursor.getString(regionIndex);
                    }
                    final String currentZipCode;
                    if (cursor.isNull(zipCodeIndex)) {
                        currentZipCode = null;
                    } else {
                        currentZipCode = cursor.getString(zipCodeIndex);
                    }
                    final String currentInfo;
                    if (cursor.isNull(infoIndex)) {
                        currentInfo = null;
                    } else {
                        currentInfo = cursor.getString(infoIndex);
                    }
                    // The stored int is turned back into a ChannelFlags by the same converter
                    // instance that bind uses to produce it.
                    final ChannelFlags currentFlags = flagConverter.fromFlagInt(cursor.getInt(flagsIndex));
                    final Coordinates coordinates;
                    // Coordinates are built when at least one of the two columns is set, and then
                    // both values are read. They stay null only when both columns are null, which
                    // matches the paired binding in bind.
                    if (!(cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex))) {
                        coordinates = new Coordinates();
                        coordinates.setLatitude(cursor.getDouble(latitudeIndex));
                        coordinates.setLongitude(cursor.getDouble(longitudeIndex));
                    } else {
                        coordinates = null;
                    }
                    final BusinessHours monday;
                    // A day object is left null only when all four of its columns are null. A day
                    // with some times missing comes back as an object with those fields null. The
                    // same rule applies to the six blocks below, for Tuesday to Sunday.
                    if (!(cursor.isNull(monamStartIndex) && cursor.isNull(monamEndIndex) && cursor.isNull(monpmStartIndex) && cursor.isNull(monpmEndIndex))) {
                        monday = new BusinessHours();
                        monday.setAmStart(cursor.isNull(monamStartIndex) ? null : cursor.getString(monamStartIndex));
                        monday.setAmEnd(cursor.isNull(monamEndIndex) ? null : cursor.getString(monamEndIndex));
                        monday.setPmStart(cursor.isNull(monpmStartIndex) ? null : cursor.getString(monpmStartIndex));
                        monday.setPmEnd(cursor.isNull(monpmEndIndex) ? null : cursor.getString(monpmEndIndex));
                    } else {
                        monday = null;
                    }
                    final BusinessHours tuesday;
                    if (!(cursor.isNull(tueamStartIndex) && cursor.isNull(tueamEndIndex) && cursor.isNull(tuepmStartIndex) && cursor.isNull(tuepmEndIndex))) {
                        tuesday = new BusinessHours();
                        tuesday.setAmStart(cursor.isNull(tueamStartIndex) ? null : cursor.getString(tueamStartIndex));
                        tuesday.setAmEnd(cursor.isNull(tueamEndIndex) ? null : cursor.getString(tueamEndIndex));
                        tuesday.setPmStart(cursor.isNull(tuepmStartIndex) ? null : cursor.getString(tuepmStartIndex));
                        tuesday.setPmEnd(cursor.isNull(tuepmEndIndex) ? null : cursor.getString(tuepmEndIndex));
                    } else {
                        tuesday = null;
                    }
                    final BusinessHours wednesday;
                    if (!(cursor.isNull(wedamStartIndex) && cursor.isNull(wedamEndIndex) && cursor.isNull(wedpmStartIndex) && cursor.isNull(wedpmEndIndex))) {
                        wednesday = new BusinessHours();
                        wednesday.setAmStart(cursor.isNull(wedamStartIndex) ? null : cursor.getString(wedamStartIndex));
                        wednesday.setAmEnd(cursor.isNull(wedamEndIndex) ? null : cursor.getString(wedamEndIndex));
                        wednesday.setPmStart(cursor.isNull(wedpmStartIndex) ? null : cursor.getString(wedpmStartIndex));
                        wednesday.setPmEnd(cursor.isNull(wedpmEndIndex) ? null : cursor.getString(wedpmEndIndex));
                    } else {
                        wednesday = null;
                    }
                    final BusinessHours thursday;
                    if (!(cursor.isNull(thuamStartIndex) && cursor.isNull(thuamEndIndex) && cursor.isNull(thupmStartIndex) && cursor.isNull(thupmEndIndex))) {
                        thursday = new BusinessHours();
                        thursday.setAmStart(cursor.isNull(thuamStartIndex) ? null : cursor.getString(thuamStartIndex));
                        thursday.setAmEnd(cursor.isNull(thuamEndIndex) ? null : cursor.getString(thuamEndIndex));
                        thursday.setPmStart(cursor.isNull(thupmStartIndex) ? null : cursor.getString(thupmStartIndex));
                        thursday.setPmEnd(cursor.isNull(thupmEndIndex) ? null : cursor.getString(thupmEndIndex));
                    } else {
                        thursday = null;
                    }
                    final BusinessHours friday;
                    if (!(cursor.isNull(friamStartIndex) && cursor.isNull(friamEndIndex) && cursor.isNull(fripmStartIndex) && cursor.isNull(fripmEndIndex))) {
                        friday = new BusinessHours();
                        friday.setAmStart(cursor.isNull(friamStartIndex) ? null : cursor.getString(friamStartIndex));
                        friday.setAmEnd(cursor.isNull(friamEndIndex) ? null : cursor.getString(friamEndIndex));
                        friday.setPmStart(cursor.isNull(fripmStartIndex) ? null : cursor.getString(fripmStartIndex));
                        friday.setPmEnd(cursor.isNull(fripmEndIndex) ? null : cursor.getString(fripmEndIndex));
                    } else {
                        friday = null;
                    }
                    final BusinessHours saturday;
                    if (!(cursor.isNull(satamStartIndex) && cursor.isNull(satamEndIndex) && cursor.isNull(satpmStartIndex) && cursor.isNull(satpmEndIndex))) {
                        saturday = new BusinessHours();
                        saturday.setAmStart(cursor.isNull(satamStartIndex) ? null : cursor.getString(satamStartIndex));
                        saturday.setAmEnd(cursor.isNull(satamEndIndex) ? null : cursor.getString(satamEndIndex));
                        saturday.setPmStart(cursor.isNull(satpmStartIndex) ? null : cursor.getString(satpmStartIndex));
                        saturday.setPmEnd(cursor.isNull(satpmEndIndex) ? null : cursor.getString(satpmEndIndex));
                    } else {
                        saturday = null;
                    }
                    final BusinessHours sunday;
                    if (!(cursor.isNull(sunamStartIndex) && cursor.isNull(sunamEndIndex) && cursor.isNull(sunpmStartIndex) && cursor.isNull(sunpmEndIndex))) {
                        sunday = new BusinessHours();
                        sunday.setAmStart(cursor.isNull(sunamStartIndex) ? null : cursor.getString(sunamStartIndex));
                        sunday.setAmEnd(cursor.isNull(sunamEndIndex) ? null : cursor.getString(sunamEndIndex));
                        sunday.setPmStart(cursor.isNull(sunpmStartIndex) ? null : cursor.getString(sunpmStartIndex));
                        sunday.setPmEnd(cursor.isNull(sunpmEndIndex) ? null : cursor.getString(sunpmEndIndex));
                    } else {
                        sunday = null;
                    }
                    // The constructor takes coordinates before flags, the reverse of the column
                    // order. It does not take the two normalized names, which are set through
                    // setters right after.
                    office = new BranchOffice(currentId, currentName, currentStreet, currentMunicipality, currentRegion, currentZipCode, currentInfo, coordinates, currentFlags, monday, tuesday, wednesday, thursday, friday, saturday, sunday);
                    // normName and normMunicipality are read from their own columns as they were
                    // written. They are not recomputed from name or municipality.
                    final String normName;
                    if (cursor.isNull(normNameIndex)) {
                        normName = null;
                    } else {
                        normName = cursor.getString(normNameIndex);
                    }
                    office.setNormName(normName);
                    final String normMunicipality;
                    if (cursor.isNull(normMunicipalityIndex)) {
                        normMunicipality = null;
                    } else {
                        normMunicipality = cursor.getString(normMunicipalityIndex);
                    }
                    office.setNormMunicipality(normMunicipality);
                } else {
                    office = null;
                }
                // Every row yields one history entity, even when its office is null, so the list
                // holds one element per row in query order.
                final BranchOfficeHistoryEntity history = new BranchOfficeHistoryEntity(office);
                // roomId is set after construction because the entity constructor takes only the
                // office.
                history.setRoomId(cursor.getLong(roomIdIndex));
                results.add(history);
            }
            return results;
        } finally {
            // Closing the cursor and releasing the query in finally frees both, even when a column
            // lookup or row read throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void add(final BranchOfficeHistoryEntity element) {
        // Same order as removeAt: the suspension check, then a transaction that commits only if
        // insert returns without throwing. Nothing here trims the table, so its size is limited
        // only by separate removeAt calls.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insert binds the entity through the adapter's bind method and runs the INSERT OR
            // REPLACE. An entity that clashes with an existing row's key overwrites that row.
            insertAdapter.insert(element);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Type converter classes this DAO requires; there are none.
     */
    public static List<Class<?>> getRequiredConverters() {
        // Returns the shared immutable empty list, so callers cannot add to it.
        return Collections.emptyList();
    }
}

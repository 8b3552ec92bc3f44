/*
 * Declares a Room database whose abstract accessors hand out the data access objects, which Room's
 * generated subclass implements. It also defines the schema migrations from version 12 up to 22.
 * Each Migration pairs a start and end version with raw SQL run on the open database. When the
 * migrations are registered with the database builder, Room runs consecutive ones in order, so
 * each step must assume exactly the schema the previous step left. Companion only returns the same
 * migration constants through getter methods.
 */
package cz.pelvalin.fortuna.persistence.database.room;

import androidx.room.RoomDatabase;

import melnotro.branchoffice2.AnalysisDao;
import melnotro.branchoffice2.BranchOfficeHistoryStore;
import melnotro.branchoffice2.EventStartDao;
import melnotro.branchoffice2.FilterDao;
import melnotro.branchoffice2.ItemDao;
import melnotro.branchoffice2.PlayNavDao;
import melnotro.branchoffice2.RecordDao;
import melnotro.branchoffice2.RecordStore;
import melnotro.branchoffice2.SearchHistoryDao;
import melnotro.branchoffice2.SportDaoBase;
import melnotro.branchoffice2.TopicDao;
import melnotro.branchoffice2.TranslationDao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppDatabase extends RoomDatabase {

	public static final Companion Companion = new Companion();

	public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// IF EXISTS keeps this step from failing on a database that never had the
			// ticketNotification table.
			database.execSQL("DROP TABLE IF EXISTS ticketNotification");
		}
	};

	public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// SQLite requires a default when ALTER TABLE adds a NOT NULL column, so existing
			// sports rows get favourite = 0.
			database.execSQL("ALTER TABLE sports ADD favourite INTEGER NOT NULL DEFAULT 0");
		}
	};

	public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// The leading newlines and tabs are only whitespace to SQLite. Room checks migrated
			// tables against the schema it expects, so these columns and NOT NULL flags must match
			// it exactly.
			database.execSQL("\n\t\t\t\t\t\tCREATE TABLE analysis (\n\t\t\t\t\t\t\tid TEXT PRIMARY KEY NOT NULL,\n\t\t\t\t\t\t\ttitle TEXT NOT NULL,\n\t\t\t\t\t\t\timageId TEXT NOT NULL,\n\t\t\t\t\t\t\teventDate TEXT NOT NULL,\n\t\t\t\t\t\t\tmatchId TEXT NOT NULL,\n\t\t\t\t\t\t\ttext TEXT NOT NULL\n\t\t\t\t\t\t)\n\t\t\t\t\t\t");
		}
	};

	public static final Migration MIGRATION_15_16 = new Migration(15, 16) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// sportId is nullable, so no default is needed and existing search history rows get
			// NULL.
			database.execSQL("ALTER TABLE searchhistory ADD sportId TEXT");
		}
	};

	public static final Migration MIGRATION_16_17 = new Migration(16, 17) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("\n\t\t\t\t\tCREATE TABLE topics (\n\t\t\t\t\t\tid TEXT PRIMARY KEY NOT NULL,\n        \t\t\t\ttimestamp INTEGER NOT NULL\n\t\t\t\t\t)\n\t\t\t\t");
		}
	};

	public static final Migration MIGRATION_17_18 = new Migration(17, 18) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// As with favourite, existing quicknav rows get hot = 0 so the NOT NULL constraint
			// holds.
			database.execSQL("ALTER TABLE quicknav ADD hot INTEGER NOT NULL DEFAULT 0");
		}
	};

	// Rebuilds the quicknav table with an integer primary key.
	public static final Migration MIGRATION_18_19 = new Migration(18, 19) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// SQLite cannot change a primary key in place, so a new table is built, filled, the
			// old one dropped and the new one renamed.
			database.execSQL("CREATE TABLE `new_quick_nav`(`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `url` TEXT NOT NULL, `label` TEXT NOT NULL, `icon` TEXT, `hot` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`) )");
			// id is left out of the copy, so as an INTEGER PRIMARY KEY it receives fresh rowid
			// values (1, 2, 3, ...) for the copied rows.
			database.execSQL("INSERT INTO new_quick_nav(`order`, url, label, icon, hot) SELECT `order`, url, label, icon, hot  FROM quicknav");
			// The old table must be dropped before the rename, because the name quicknav has to be
			// free.
			database.execSQL("DROP TABLE quicknav");
			database.execSQL("ALTER TABLE new_quick_nav RENAME TO quicknav");
		}
	};

	public static final Migration MIGRATION_19_20 = new Migration(19, 20) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("ALTER TABLE sports ADD `numberMatches` INTEGER NOT NULL DEFAULT 0");
		}
	};

	public static final Migration MIGRATION_20_21 = new Migration(20, 21) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			database.execSQL("ALTER TABLE quicknav ADD loggedInOnly INTEGER NOT NULL DEFAULT 0");
		}
	};

	public static final Migration MIGRATION_21_22 = new Migration(21, 22) {
		@Override
		public void migrate(SupportSQLiteDatabase database) {
			// IF NOT EXISTS makes this step a no-op when playnav is already present. Its columns
			// mirror quicknav's current set, including loggedInOnly and hot.
			database.execSQL("CREATE TABLE IF NOT EXISTS playnav (`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `url` TEXT NOT NULL, `label` TEXT NOT NULL, `icon` TEXT, `loggedInOnly` INTEGER NOT NULL DEFAULT 0, `hot` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`) )");
		}
	};

	/**
	 * Room generates the implementations of these abstract accessors in its subclass of this
	 * database.
	 */
	public abstract AnalysisDao analysisDao();

	public abstract BranchOfficeHistoryStore branchOfficeHistoryStore();

	public abstract EventStartDao eventStartDao();

	public abstract FilterDao filterDao();

	public abstract ItemDao itemDao();

	public abstract PlayNavDao playNavDao();

	public abstract RecordDao recordDao();

	public abstract RecordStore recordStore();

	public abstract SearchHistoryDao searchHistoryDao();

	public abstract SportDaoBase sportDao();

	public abstract TopicDao topicDao();

	public abstract TranslationDao translationDao();

	public static final class Companion {

		public Companion() {}

		public final Migration getMigration12To13() {
			return MIGRATION_12_13;
		}

		public final Migration getMigration13To14() {
			return MIGRATION_13_14;
		}

		public final Migration getMigration14To15() {
			return MIGRATION_14_15;
		}

		public final Migration getMigration15To16() {
			return MIGRATION_15_16;
		}

		public final Migration getMigration16To17() {
			return MIGRATION_16_17;
		}

		public final Migration getMigration17To18() {
			return MIGRATION_17_18;
		}

		public final Migration getMigration18To19() {
			return MIGRATION_18_19;
		}

		public final Migration getMigration19To20() {
			return MIGRATION_19_20;
		}

		public final Migration getMigration20To21() {
			return MIGRATION_20_21;
		}

		public final Migration getMigration21To22() {
			return MIGRATION_21_22;
		}
	}

}

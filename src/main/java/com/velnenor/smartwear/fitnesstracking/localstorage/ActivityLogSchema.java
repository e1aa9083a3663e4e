package com.velnenor.smartwear.fitnesstracking.localstorage;

import android.database.sqlite.SQLiteDatabase;

/**
 * Utility for generating schema statements.
 */
public final class ActivityLogSchema {

    /**
     * Columns used for inserts.
     */
    final static String[] COLUMNS = {
            ActivityLogDbHelper.FIELD_START_TIME,
            ActivityLogDbHelper.FIELD_END_TIME,
            ActivityLogDbHelper.FIELD_IDENTITY,
            ActivityLogDbHelper.FIELD_ACTIVITY_TYPE,
            ActivityLogDbHelper.FIELD_ACTIVITY_DATA,
            ActivityLogDbHelper.FIELD_PRODUCT_NAME
    };

    /**
     * SQLite fills event_timestamp with CURRENT_TIMESTAMP as "YYYY-MM-DD HH:MM:SS" in UTC. The
     * repository parses this with Timestamp.valueOf. The provider's "_id" lookups rely on the _id
     * column.
     */
    private static final String CREATE_TABLE_SQL = "create table " +
            ActivityLogDbHelper.TABLE_ACTIVITY_LOG + "(" +
            "_id integer primary key autoincrement, " +
            ActivityLogDbHelper.FIELD_START_TIME + " integer, " +
            ActivityLogDbHelper.FIELD_END_TIME + " integer, " +
            ActivityLogDbHelper.FIELD_IDENTITY + " text, " +
            ActivityLogDbHelper.FIELD_ACTIVITY_TYPE + " integer, " +
            ActivityLogDbHelper.FIELD_ACTIVITY_DATA + " integer, " +
            ActivityLogDbHelper.FIELD_PRODUCT_NAME + " text, " +
            "event_timestamp DATETIME DEFAULT CURRENT_TIMESTAMP" +
            ");";

    /**
     * Backs the end_time range query and the retention delete, both filtered on end_time.
     */
    private static final String CREATE_INDEX_SQL =
            "CREATE INDEX timestamp_index ON " + ActivityLogDbHelper.TABLE_ACTIVITY_LOG
                    + "(" + ActivityLogDbHelper.FIELD_END_TIME + ");";

    /**
     * Builds a statement for inserting a record.
     * @param fields The fields to include, each field will map to a value bind argument
     * @return A SQL statement for a prepared insert
     */
    public static String buildInsertSql(String... fields) {
        // For ("a", "b") this builds "insert into activitylog (a,b) values(?,?)". An empty array
        // throws on fields[0].
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("insert into ").append(ActivityLogDbHelper.TABLE_ACTIVITY_LOG);

        StringBuilder sqlValuesBuilder = new StringBuilder();
        sqlBuilder.append(" (").append(fields[0]);
        sqlValuesBuilder.append(" values(?");

        for (int ix = 1; ix < fields.length; ix++) {
            sqlBuilder.append(",").append(fields[ix]);
            sqlValuesBuilder.append(",?");
        }

        sqlValuesBuilder.append(")");
        sqlBuilder.append(")");
        // The values clause is appended only after the column list is closed.
        sqlBuilder.append(sqlValuesBuilder);

        return sqlBuilder.toString();
    }

    /**
     * Creates and initializes all tables.
     * @param db Database to use.
     */
    public static void createTables(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
        db.execSQL(CREATE_INDEX_SQL);
    }

    /**
     * Upgrades tables to latest schema, from any previous version.
     * @param db Database to use.
     */
    public static void upgradeTables(SQLiteDatabase db) {
        // All stored rows are lost on upgrade.
        db.execSQL("drop table if exists " + ActivityLogDbHelper.TABLE_ACTIVITY_LOG);
        createTables(db);
    }

    /**
     * Downgrades table structure from higher to lower version.
     *
     * @param db Database to use.
     */
    public static void downgradeTables(SQLiteDatabase db) {
        // All stored rows are lost on downgrade too.
        db.execSQL("drop table if exists " + ActivityLogDbHelper.TABLE_ACTIVITY_LOG);
        createTables(db);
    }
}

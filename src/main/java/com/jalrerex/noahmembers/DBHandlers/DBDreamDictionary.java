/*
 * Moves dream-dictionary entries and their categories between model objects and two SQLite tables,
 * dictionary and dictionaryCategory. Writes compile one INSERT OR REPLACE statement, rebind it for
 * each item and run the whole batch in one transaction, so a row that collides with an existing
 * one on a unique key replaces it. Reads build a SELECT string, walk the cursor from the first row
 * to the last and copy columns by position into new model objects. They return a list, which is
 * empty rather than null when nothing matches. Several reads join dictionary to dictionaryCategory
 * and filter by a content language code, and the column order in each SELECT must match the
 * getInt/getString indexes that follow it.
 */
package com.jalrerex.noahmembers.DBHandlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.jalrerex.noahmembers.models.Dictionary;
import com.jalrerex.noahmembers.models.DictionaryCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; every method is static and works on the database handle the caller passes in.
 */
public class DBDreamDictionary {
	DBDreamDictionary() {


	}

	/**
	 * setTransactionSuccessful is reached only after every item has executed, so an exception from
	 * any bind or execute leaves the batch unmarked, and endTransaction in finally rolls all of it
	 * back. An empty list commits an empty transaction. bindString throws IllegalArgumentException
	 * on null, so every string getter used here must return a non-null value.
	 */
	public static void addDictionaryCategeories(SQLiteDatabase db, List<DictionaryCategory> items) {
		SQLiteStatement stmt = db.compileStatement( " INSERT OR REPLACE INTO dictionaryCategory (id, title, imageUrl," +
				"localImageUrl," +
				"description, createdBy, createdOn, updatedBy, updatedOn," +
				"archivedBy,   archivedOn, archived, contentLanguage) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?);"
		);
		db.beginTransaction();
		try {
		for (int i = 0; i < items.size(); i++) {


			
			// Drops the parameters left over from the previous item before this item's values are
			// bound.
			stmt.clearBindings();
			stmt.bindLong( 1, items.get(i).getId() );				// id
			stmt.bindString( 2, items.get(i).getTitle() );          // title
			stmt.bindString( 3, items.get(i).getImageUrl() );       // imageUrl
			stmt.bindString( 4, items.get(i).getLocalImageUrl() );       // localImageUrl
			stmt.bindString(5, items.get(i).getDescription());      // description
			stmt.bindLong(6, items.get(i).getCreatedBy());          // createdBy
			stmt.bindString(7, items.get(i).getCreatedOn());        // createdOn
			stmt.bindLong(8, items.get(i).getUpdatedBy());          // updatedBy
			stmt.bindString(9, items.get(i).getUpdatedOn());        // updatedOn
			stmt.bindLong(10, items.get(i).getArchivedBy());        // archivedBy
			stmt.bindString(11, items.get(i).getArchivedOn());      // archivedOn
			stmt.bindLong(12, items.get(i).getArchived());          // archived
			// The readers treat a contentLanguage of 1, 0 or NULL as the default language, so
			// storing 0 here puts the category in that default group.
			stmt.bindLong(13, items.get(i).getContentLanguage());

			stmt.execute();
		}
		db.setTransactionSuccessful();
		} finally {
			// Runs whether or not the loop threw: it commits if the transaction was marked
			// successful and rolls back otherwise, then releases the compiled statement.
			db.endTransaction();
			stmt.close();
		}
	}



	/**
	 * Returns every published, non-archived entry, sorted by title ignoring case, so "apple" and
	 * "Apple" sort together.
	 */
	public static List<Dictionary> getDictionary(SQLiteDatabase db, String condition) {
		List<Dictionary> items = new ArrayList<Dictionary>();
		// The IS NULL clause is needed because in SQL NULL != 1 yields NULL rather than true, so
		// rows with a NULL archived value would be dropped without it.
		String query = " SELECT  id, title,  imageUrl, " +
				" content, sync, failed, failureMessage, dictionaryCount, visibleTo," +
				" isFeatured, isFavorite" +
				" FROM dictionary " +

				" WHERE (archived != 1 OR archived IS NULL OR archived = 0) AND published = 1" +
				" ORDER BY title COLLATE NOCASE ASC" ;

		Cursor c = db.rawQuery(query, null);

		
		// On an empty result the loop is skipped and the empty list is returned.
		if (c.getCount() > 0 && c.moveToFirst()) {
			do {


				Dictionary dict = new Dictionary();
				// Indexes follow the SELECT order: 0 id, 1 title, 2 imageUrl, 3 content and so on
				// up to 10 isFavorite.
				dict.setId(c.getInt(0));
				dict.setTitle(c.getString(1));
				dict.setImageUrl(c.getString(2));
				dict.setContent(c.getString(3));
				dict.setSync(c.getInt(4));
				dict.setFailed(c.getInt(5));
				dict.setFailureMessage(c.getString(6));
				dict.setDictionaryCount(c.getInt(7));
				dict.setVisibleTo(c.getInt(8));
				dict.setIsFeatured(c.getInt(9));
				dict.setIsFavorite(c.getInt(10));

				items.add(dict);

			} while (c.moveToNext());
		}

		// Close errors are swallowed, so the rows already read are still returned.
		try {
			c.close();
		} catch (Exception e) {
		}

		try {
			db.endTransaction();
		} catch (Exception e) {
		}
		return items;
	}

	/**
	 * Lists non-archived categories for one language, sorted by title ignoring case. It applies no
	 * published filter.
	 */
	public static List<DictionaryCategory> getDictionaryCategory(SQLiteDatabase db, String condition, int language) {
		List<DictionaryCategory> items = new ArrayList<DictionaryCategory>();
		// Codes 2 to 5 match that exact contentLanguage; any other code, for example 1, 0 or 7,
		// falls to the else branch and matches 1, 0 or NULL. For language 3 the clause is " AND
		// (contentLanguage = 3) ". The clause is built only from fixed literals, never from the
		// argument itself.
		String langCondition = "";
		if(language==2){
			langCondition =" AND (contentLanguage = 2) ";
		}else if(language==3){
			langCondition =" AND (contentLanguage = 3) ";
		}else if(language==4){
			langCondition =" AND (contentLanguage = 4) ";
		}else if(language==5){
			langCondition =" AND (contentLanguage = 5) ";
		} else{
			langCondition =" AND (contentLanguage = 1 OR contentLanguage IS NULL OR contentLanguage = 0) ";
		}
		String query = " SELECT id, title,  imageUrl, description, createdOn, contentLanguage" +
				" FROM dictionaryCategory" +

				" WHERE (archived != 1 OR archived IS NULL OR archived = 0)  " + langCondition +

				"   ORDER BY title COLLATE NOCASE ASC";

		Cursor c = db.rawQuery(query, null);


		if (c.getCount() > 0 && c.moveToFirst()) {
			do {
				DictionaryCategory dictionaryCategory = new DictionaryCategory();
				dictionaryCategory.setId(c.getInt(0));
				dictionaryCategory.setTitle(c.getString(1));
				dictionaryCategory.setImageUrl(c.getString(2));
				dictionaryCategory.setDescription(c.getString(3));
				dictionaryCategory.setCreatedOn(c.getString(4));
				dictionaryCategory.setContentLanguage(c.getInt(5));


				items.add(dictionaryCategory);


			} while (c.moveToNext());
		}
		try {
			c.close();
		} catch (Exception e) {

		}
		try {
			db.endTransaction();
		} catch (Exception e) {

		}
		return items;
	}

	/**
	 * Unlike getDictionary, this has no published filter. Favorites come first because isFavorite
	 * DESC puts 1 before 0, then higher ids. For rows with ids 5 (favorite), 7 and 9, the order is
	 * 5, 9, 7.
	 */
	public static List<Dictionary> getDictionarys(SQLiteDatabase db, String condition) {
		List<Dictionary> items = new ArrayList<Dictionary>();

		String query = " SELECT  id, title,  imageUrl, " +
				" content, sync, failed, failureMessage, dictionaryCount, visibleTo," +
				" isFeatured, isFavorite" +
				" FROM dictionary" +

				" WHERE (archived != 1 OR archived IS NULL OR archived = 0) " +

				" ORDER BY isFavorite DESC, id DESC";

		Cursor c = db.rawQuery(query, null);


		if (c.getCount() > 0 && c.moveToFirst()) {
			do {
				Dictionary dict = new Dictionary();
				dict.setId(c.getInt(0));
				dict.setTitle(c.getString(1));
				dict.setImageUrl(c.getString(2));
				dict.setContent(c.getString(3));
				dict.setSync(c.getInt(4));
				dict.setFailed(c.getInt(5));
				dict.setFailureMessage(c.getString(6));
				dict.setDictionaryCount(c.getInt(7));
				dict.setVisibleTo(c.getInt(8));
				dict.setIsFeatured(c.getInt(9));
				dict.setIsFavorite(c.getInt(10));

				items.add(dict);


			} while (c.moveToNext());
		}

		try {
			c.close();
		} catch (Exception e) {
		}

		try {
			db.endTransaction();
		} catch (Exception e) {
		}
		return items;
	}

	/**
	 * Returns featured, published, non-archived entries whose category has archived = 0 and
	 * matches the language, newest publishedTimestamp first. The inner join drops any entry whose
	 * categoryId has no matching category row, or is NULL.
	 */
	public static List<Dictionary> getFeaturedDictionary(SQLiteDatabase db, String condition, int language){
		List<Dictionary> items = new ArrayList<Dictionary>();
		try {

			// Same language mapping as getDictionaryCategory, but qualified with
			// dictionaryCategory because both joined tables are in scope.
			String langCondition = "";
			if(language==2){
				langCondition =" AND (dictionaryCategory.contentLanguage = 2) ";
			}else if(language==3){
				langCondition =" AND (dictionaryCategory.contentLanguage = 3) ";
			}else if(language==4){
				langCondition =" AND (dictionaryCategory.contentLanguage = 4) ";
			}else if(language==5){
				langCondition =" AND (dictionaryCategory.contentLanguage = 5) ";
			} else{
				langCondition =" AND (dictionaryCategory.contentLanguage = 1 OR dictionaryCategory.contentLanguage IS NULL OR dictionaryCategory.contentLanguage = 0) ";
			}
			// The filters sit in the ON clause, which for an INNER JOIN keeps the same rows as a
			// WHERE would. dictionaryCategory.archived=0 is an exact test, so a category with NULL
			// archived is excluded here, unlike the dictionary-side test.
			String query = "SELECT dictionary.id, " +
					"dictionary.title, dictionary.imageUrl, dictionary.content, dictionary.sync, dictionary.failed, " +
					"dictionary.failureMessage, dictionary.dictionaryCount, dictionary.visibleTo, dictionary.isFeatured, " +
					"dictionary.isFavorite , dictionary.archived " +
					"FROM dictionary INNER JOIN dictionaryCategory " +
					"ON dictionary.categoryId = dictionaryCategory.id " +
					"And  (dictionary.archived != 1 OR dictionary.archived IS NULL OR dictionary.archived = 0 ) "+
					"AND dictionaryCategory.archived=0 "+
					"AND dictionary.isFeatured = 1 "+
					"AND dictionary.published = 1 "+langCondition +
					" ORDER BY " +
					"dictionary.publishedTimestamp DESC ";
			// Writes the full SQL text to the debug log on every call.
			Log.d("ABC:","getFeaturedDictionary: "+query);


			Cursor c = db.rawQuery(query,null);

			// If anything in the outer try throws, the catch at the end swallows it and the method
			// returns whatever rows were added before the failure, possibly none.
			if(c.getCount()>0 && c.moveToFirst()){

				do {
					Dictionary dict = new Dictionary();
					dict.setId(c.getInt(0));
					dict.setTitle(c.getString(1));
					dict.setImageUrl(c.getString(2));
					dict.setContent(c.getString(3));
					dict.setSync(c.getInt(4));
					dict.setFailed(c.getInt(5));
					dict.setFailureMessage(c.getString(6));
					dict.setDictionaryCount(c.getInt(7));
					dict.setVisibleTo(c.getInt(8));
					dict.setIsFeatured(c.getInt(9));
					dict.setIsFavorite(c.getInt(10));
					// Index 11 exists only in the joined queries, which also select
					// dictionary.archived.
					dict.setArchived(c.getInt(11));



					items.add(dict);
				}  while (c.moveToNext());
			}
			try {
				c.close();
			} catch (Exception e) {

			}

			try {
				db.endTransaction();
			} catch (Exception e) {

			}
		} catch (Exception e) {

		}
		return items;
	}

	/**
	 * Same join and filters as getFeaturedDictionary, without the isFeatured test, ordered by
	 * dictionaryCount from highest to lowest.
	 */
	public static List<Dictionary> getPopularDictionary(SQLiteDatabase db, String condition, int language){
		List<Dictionary> items = new ArrayList<Dictionary>();
		try {
			String langCondition = "";
			if(language==2){
				langCondition =" AND (dictionaryCategory.contentLanguage = 2) ";
			}else if(language==3){
				langCondition =" AND (dictionaryCategory.contentLanguage = 3) ";
			}else if(language==4){
				langCondition =" AND (dictionaryCategory.contentLanguage = 4) ";
			}else if(language==5){
				langCondition =" AND (dictionaryCategory.contentLanguage = 5) ";
			} else{
				langCondition =" AND (dictionaryCategory.contentLanguage = 1 OR dictionaryCategory.contentLanguage IS NULL OR dictionaryCategory.contentLanguage = 0) ";
			}
			String query = " SELECT dictionary.id, " +
					"dictionary.title, dictionary.imageUrl, dictionary.content, dictionary.sync, dictionary.failed," +
					" dictionary.failureMessage, dictionary.dictionaryCount, dictionary.visibleTo," +
					" dictionary.isFeatured, dictionary.isFavorite, dictionary.archived " +
					"FROM dictionary INNER JOIN dictionaryCategory " +
					"ON dictionary.categoryId = dictionaryCategory.id " +
					"And (dictionary.archived != 1 OR dictionary.archived IS NULL OR dictionary.archived = 0 ) " +
					"AND dictionaryCategory.archived=0 "+
					"AND dictionary.published = 1 " + langCondition +
					" ORDER BY dictionaryCount DESC" ;

			Cursor c = db.rawQuery(query,null);

			if(c.getCount()>0 && c.moveToFirst()){

				do {
					Dictionary dict = new Dictionary();
					dict.setId(c.getInt(0));
					dict.setTitle(c.getString(1));
					dict.setImageUrl(c.getString(2));
					dict.setContent(c.getString(3));
					dict.setSync(c.getInt(4));
					dict.setFailed(c.getInt(5));
					dict.setFailureMessage(c.getString(6));
					dict.setDictionaryCount(c.getInt(7));
					dict.setVisibleTo(c.getInt(8));
					dict.setIsFeatured(c.getInt(9));
					dict.setIsFavorite(c.getInt(10));
					dict.setArchived(c.getInt(11));


					items.add(dict);
				}  while (c.moveToNext());
			}
			try {
				c.close();
			} catch (Exception e) {
			}

			try {
				db.endTransaction();
			} catch (Exception e) {
			}
		} catch (Exception e) {

		}
		return items;
	}


	/**
	 * Binds all 20 columns, including the four that updateDictionarys copies from the existing
	 * row. When a row conflicts on a unique key, REPLACE deletes the old row first, so columns not
	 * listed here, such as failed and failureMessage, go back to their defaults. Every string
	 * getter must return non-null, since bindString rejects null.
	 */
	public static void addDictionarys(SQLiteDatabase db, List<Dictionary> items) {
		SQLiteStatement stmt = db.compileStatement( "INSERT OR REPLACE INTO dictionary (id, title, imageUrl," +
				"content, createdBy, createdAt, updatedBy, updatedAt," +
				"archivedBy,   archivedAt, sync, archived,dictionaryCount, " +
				"visibleTo, isFeatured, isFavorite, categoryId,published,publishedDate,publishedTimestamp) " +
				"VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);"
		);
		db.beginTransaction();
		try {
		// Each item is bound in full and executed; a failure on any item rolls back all earlier
		// items of this call.
		for (int i = 0; i < items.size(); i++) {
			stmt.clearBindings();
			stmt.bindLong(1, items.get(i).getId());
			stmt.bindString(2, items.get(i).getTitle());
			stmt.bindString(3, items.get(i).getImageUrl());
			stmt.bindString(4, items.get(i).getContent());
			stmt.bindLong(5, items.get(i).getCreatedBy());
			stmt.bindString(6, items.get(i).getCreatedAt());
			stmt.bindLong(7, items.get(i).getUpdatedBy());
			stmt.bindString(8, items.get(i).getUpdatedAt());
			stmt.bindLong(9, items.get(i).getArchivedBy());
			stmt.bindString(10, items.get(i).getArchivedAt());
			stmt.bindLong(11, items.get(i).getSync());
			stmt.bindLong(12, items.get(i).getArchived());
			stmt.bindLong(13, items.get(i).getDictionaryCount());
			stmt.bindLong(14, items.get(i).getVisibleTo());
			stmt.bindLong(15, items.get(i).getIsFeatured());
			stmt.bindLong(16, items.get(i).getIsFavorite());
			stmt.bindLong(17, items.get(i).getCategoryId());
			stmt.bindLong(18, items.get(i).getPublished());
			stmt.bindString(19, items.get(i).getPublishedDate());
			stmt.bindLong(20, items.get(i).getPublishedTimestamp());
			stmt.execute();
		}
		db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			stmt.close();
		}
	}

	/**
	 * Looks up a single entry by id with no archived or published filter. It returns null when no
	 * row matches or when the query throws. The id is an int, so the concatenated text is always a
	 * plain number.
	 */
	public static Dictionary getDictionarysData(SQLiteDatabase db, int id) {
		Dictionary items = null;
		// The column order differs from the list readers: content is at index 2 and imageUrl at 3,
		// followed by createdAt.
		String query = " SELECT  id, title, content, imageUrl, createdAt, dictionaryCount, visibleTo," +
				" isFeatured, isFavorite" +
				" FROM dictionary where id = " + id;

		Cursor c =null;
		try {
			c = db.rawQuery(query, null);

			// Only the first row is read. Fields not selected, such as sync and failed, keep the
			// model's defaults.
			if (c.getCount() > 0 && c.moveToFirst()) {

				items = new Dictionary();
				items.setId(c.getInt(0));
				items.setTitle(c.getString(1));
				items.setContent(c.getString(2));
				items.setImageUrl(c.getString(3));
				items.setCreatedAt(c.getString(4));
				items.setDictionaryCount(c.getInt(5));
				items.setVisibleTo(c.getInt(6));
				items.setIsFeatured(c.getInt(7));
				items.setIsFavorite(c.getInt(8));
			}

			try {
				c.close();
			} catch (Exception e) {
				e.printStackTrace();
				Log.d("DictionaryDetails","ERROR "+e.toString());
			}
		}catch (Exception e){
			e.printStackTrace();
			Log.d("DictionaryDetails","ERROR 1"+e.toString());
			try {
				c.close();
			} catch (Exception e1) {
				e1.printStackTrace();
				Log.d("DictionaryDetails","ERROR 2"+e1.toString());
			}
		}

		// Logs the result, which is "null" when nothing was found.
		Log.d("dictioaryData",""+items);
		return items;
	}

	/**
	 * Returns favorited, published, non-archived entries in non-archived categories of the chosen
	 * language. The title sort has no NOCASE, so SQLite's default binary collation puts uppercase
	 * first: "Zebra" sorts before "apple".
	 */
	public static List<Dictionary> getFavoritedDictionary(SQLiteDatabase db, String condition, int language){
		List<Dictionary> items = new ArrayList<Dictionary>();
		try {
			String langCondition = "";
			if(language==2){
				langCondition =" AND (dictionaryCategory.contentLanguage = 2) ";
			}else if(language==3){
				langCondition =" AND (dictionaryCategory.contentLanguage = 3) ";
			}else if(language==4){
				langCondition =" AND (dictionaryCategory.contentLanguage = 4) ";
			}else if(language==5){
				langCondition =" AND (dictionaryCategory.contentLanguage = 5) ";
			} else{
				langCondition =" AND (dictionaryCategory.contentLanguage = 1 OR dictionaryCategory.contentLanguage IS NULL OR dictionaryCategory.contentLanguage = 0) ";
			}
			String query = "SELECT dictionary.id, " +
					"dictionary.title, dictionary.imageUrl, dictionary.content, dictionary.sync, dictionary.failed, " +
					"dictionary.failureMessage, dictionary.dictionaryCount, dictionary.visibleTo, dictionary.isFeatured, " +
					"dictionary.isFavorite, dictionary.archived FROM dictionary INNER JOIN dictionaryCategory " +
					"ON dictionary.categoryId = dictionaryCategory.id" +
					" And (dictionary.archived != 1 OR dictionary.archived IS NULL OR dictionary.archived = 0 ) "+
					"AND dictionaryCategory.archived=0 "+
					"AND dictionary.isFavorite = 1 "+
					"AND dictionary.published = 1 "+langCondition + " ORDER BY dictionary.title ASC ";


			Cursor c = db.rawQuery(query,null);

			if(c.getCount()>0 && c.moveToFirst()){

				do {
					Dictionary dict = new Dictionary();
					dict.setId(c.getInt(0));
					dict.setTitle(c.getString(1));
					dict.setImageUrl(c.getString(2));
					dict.setContent(c.getString(3));
					dict.setSync(c.getInt(4));
					dict.setFailed(c.getInt(5));
					dict.setFailureMessage(c.getString(6));
					dict.setDictionaryCount(c.getInt(7));
					dict.setVisibleTo(c.getInt(8));
					dict.setIsFeatured(c.getInt(9));
					dict.setIsFavorite(c.getInt(10));
					dict.setArchived(c.getInt(11));



					items.add(dict);
				}  while (c.moveToNext());
			}
			try {
				c.close();
			} catch (Exception e) {

			}

			try {
				db.endTransaction();
			} catch (Exception e) {

			}
		} catch (Exception e) {

		}
		return items;
	}

	/**
	 * Filters by categoryId alone, without a join, so the category's own archived state and
	 * language are not checked. Results are sorted by title ignoring case.
	 */
	public static List<Dictionary> getDreamDictionaryFromCategory(SQLiteDatabase db, int categoryId){
		List<Dictionary> items = new ArrayList<Dictionary>();
		// The int categoryId is concatenated, so a value of 12 produces "AND categoryId = 12".
		String query = " SELECT  id, title,  imageUrl, " +
				" content, sync, failed, failureMessage, dictionaryCount, visibleTo," +
				" isFeatured, isFavorite" +
				" FROM dictionary " +

				" WHERE ( archived!= 1 OR archived IS NULL OR archived = 0) AND published = 1 " +
				"AND categoryId = "+categoryId+
				" ORDER BY title COLLATE NOCASE ASC ";

		Cursor c = db.rawQuery(query, null);


		if (c.getCount() > 0 && c.moveToFirst()) {
			do {


				Dictionary dict = new Dictionary();
				dict.setId(c.getInt(0));
				dict.setTitle(c.getString(1));
				dict.setImageUrl(c.getString(2));
				dict.setContent(c.getString(3));
				dict.setSync(c.getInt(4));
				dict.setFailed(c.getInt(5));
				dict.setFailureMessage(c.getString(6));
				dict.setDictionaryCount(c.getInt(7));
				dict.setVisibleTo(c.getInt(8));
				dict.setIsFeatured(c.getInt(9));
				dict.setIsFavorite(c.getInt(10));

				items.add(dict);

			} while (c.moveToNext());
		}
		try {
			c.close();
		} catch (Exception e) {
		}
		try {
			db.endTransaction();
		} catch (Exception e) {
		}
		return items;
	}



	/**
	 * This binds 16 columns. categoryId, published, publishedDate and publishedTimestamp are copied
	 * from the existing row, so when REPLACE swaps it out they keep their values and the row still
	 * matches queries that require published = 1 or a category join.
	 */
	public static void updateDictionarys(SQLiteDatabase db, List<Dictionary> items) {
		// ?1 is an SQLite numbered parameter, so each subquery reuses the id bound at index 1. The
		// subqueries read the existing row before REPLACE deletes it. For an id with no existing
		// row they yield NULL, and that new row then fails the published = 1 filters and the
		// category joins.
		SQLiteStatement stmt = db.compileStatement( " INSERT OR REPLACE INTO dictionary (id, title, imageUrl," +
				"content, createdBy, createdAt, updatedBy, updatedAt," +
				"archivedBy,   archivedAt, sync, archived, dictionaryCount, " +
				"visibleTo, isFeatured, isFavorite, categoryId, published, publishedDate, publishedTimestamp) " +
				"VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
				"(SELECT categoryId FROM dictionary WHERE id = ?1), (SELECT published FROM dictionary WHERE id = ?1)," +
				"(SELECT publishedDate FROM dictionary WHERE id = ?1), (SELECT publishedTimestamp FROM dictionary WHERE id = ?1));"
		);
		db.beginTransaction();
		try {
		// Only indexes 1 to 16 are bound for each item; the remaining four values come from the
		// subqueries through ?1.
		for (int i = 0; i < items.size(); i++)
		{
			stmt.clearBindings();
			stmt.bindLong( 1, items.get(i).getId() );
			stmt.bindString( 2, items.get(i).getTitle() );
			stmt.bindString( 3, items.get(i).getImageUrl() );
			stmt.bindString( 4, items.get(i).getContent() );
			stmt.bindLong( 5, items.get(i).getCreatedBy() );
			stmt.bindString( 6, items.get(i).getCreatedAt() );
			stmt.bindLong( 7, items.get(i).getUpdatedBy() );
			stmt.bindString( 8, items.get(i).getUpdatedAt() );
			stmt.bindLong( 9, items.get(i).getArchivedBy() );
			stmt.bindString( 10, items.get(i).getArchivedAt() );
			stmt.bindLong( 11, items.get(i).getSync() );
			stmt.bindLong( 12, items.get(i).getArchived() );
			stmt.bindLong( 13, items.get(i).getDictionaryCount() );
			stmt.bindLong( 14, items.get(i).getVisibleTo() );
			stmt.bindLong( 15, items.get(i).getIsFeatured() );
			stmt.bindLong( 16, items.get(i).getIsFavorite() );
			stmt.execute();
		}
		// Marks the batch for commit only after every item has executed; endTransaction in finally
		// then commits, or rolls back if any item threw.
		db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			stmt.close();
		}
	}
}

/*
 * Builds an in-memory table database by having each listed class add its definitions to one
 * IMDBObj, then lets that database be merged into a host's database. On the first merge the local
 * tables land after the host's existing ones. The starting index is kept in the static
 * IMDB_OFFSET, and ShiftStaticConst adds it to the public table and query ID constants of
 * IMDBDef1, IMDBDef2 and so on. Serialization writes the offset and IMDBObj.FilledTo, and on
 * reading undoes any shift already applied before applying the stored one.
 */
package IxroTor;

import com.progamma.IMDBObj;
import com.progamma.is.Glb;
import com.progamma.is.ImdbInit;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;

public final class MyImdbInit extends ImdbInit implements Serializable {
	/**
	 * Shared by all instances; -1 means no shift has been applied yet, otherwise it holds the
	 * amount already added to the IMDBDef constants.
	 */
	public static int IMDB_OFFSET = -1;

	public MyImdbInit( WebEntryPoint MainFrm ) {
		super( MainFrm );
		// The slot count is 28 plus the host's IMDBOffset(); e.g. an offset of 10 gives 38.
		IMDB.set_DBSize( 28 + MainFrm.IMDBOffset() );

		// Each call hands the shared IMDB to one class so it can add its own definitions; a class
		// left out of this list is never registered.
		VersionInfo.ImdbInit( IMDB );
		XLSX.ImdbInit( IMDB );
		FH.ImdbInit( IMDB );
		SH.ImdbInit( IMDB );
		CH.ImdbInit( IMDB );
		DTH.ImdbInit( IMDB );
		DevTools.ImdbInit( IMDB );
		FolderHandler.ImdbInit( IMDB );
		OSHandler.ImdbInit( IMDB );
		X.ImdbInit( IMDB );
		MemoryLogger.ImdbInit( IMDB );
		MemoryLogItem.ImdbInit( IMDB );
		ViewLogs.ImdbInit( IMDB );
		LogFileReference.ImdbInit( IMDB );
		Logger.ImdbInit( IMDB );
		DH.ImdbInit( IMDB );
		CurrencyHandler.ImdbInit( IMDB );
		AppTools.ImdbInit( IMDB );
		StringEncrypter.ImdbInit( IMDB );
		EmailTools.ImdbInit( IMDB );
		Misc.ImdbInit( IMDB );
		EmailMessage.ImdbInit( IMDB );
		EmailContent.ImdbInit( IMDB );
		TextContent.ImdbInit( IMDB );
		TitleContent.ImdbInit( IMDB );
		ButtonContent.ImdbInit( IMDB );
		ImageContentINPROGRESS.ImdbInit( IMDB );
		EmailMessageFactory.ImdbInit( IMDB );
		EmailMessageBasicConfiguration.ImdbInit( IMDB );
		EmailLogo.ImdbInit( IMDB );
		SmtpConfiguration.ImdbInit( IMDB );
		HtmlFactory.ImdbInit( IMDB );
		TableFactoryHtml.ImdbInit( IMDB );
		RPC.ImdbInit( IMDB );
		RPCParameter.ImdbInit( IMDB );
		TemporalExpression.ImdbInit( IMDB );
		TEFactory.ImdbInit( IMDB );
		DateIntervalTE.ImdbInit( IMDB );
		WeekdayInMonthTE.ImdbInit( IMDB );
		MonthsIntervalTE.ImdbInit( IMDB );
		MultipleDaysInMonthTE.ImdbInit( IMDB );
		TEWithCollection.ImdbInit( IMDB );
		IntersectionTE.ImdbInit( IMDB );
		UnionTE.ImdbInit( IMDB );
		ExclusionTE.ImdbInit( IMDB );
		RecurrenceTE.ImdbInit( IMDB );
		SimplePeriodicityTE.ImdbInit( IMDB );
		RecurringEvent.ImdbInit( IMDB );
		DateIntervalTEForm.ImdbInit( IMDB );
		IntersectionTEForm.ImdbInit( IMDB );
		MultipleWeekdaysInMonthTEForm.ImdbInit( IMDB );
		MonthsIntervalTEForm.ImdbInit( IMDB );
		SimplePeriodicityTEForm.ImdbInit( IMDB );
		API.ImdbInit( IMDB );
		DOHelper.ImdbInit( IMDB );
		ModalFormConfigData.ImdbInit( IMDB );
		ModalButtonInfo.ImdbInit( IMDB );
		Translator.ImdbInit( IMDB );
		UIAutomation.ImdbInit( IMDB );
		Aspose.ImdbInit( IMDB );
		CSV.ImdbInit( IMDB );
		CSVRow.ImdbInit( IMDB );
		FixerIo.ImdbInit( IMDB );
		UploadFile.ImdbInit( IMDB );
		EditFieldContent.ImdbInit( IMDB );
		UploadFileFluid.ImdbInit( IMDB );
		ICAL.ImdbInit( IMDB );
		IcalEvent.ImdbInit( IMDB );
		StopWatch.ImdbInit( IMDB );
		NesMath.ImdbInit( IMDB );
		SequentialExecutorHandler.ImdbInit( IMDB );
		ExecutionUnit.ImdbInit( IMDB );
		AppMessageExecutionUnit.ImdbInit( IMDB );
		OwnCodeExecutionUnit.ImdbInit( IMDB );
		FormTools.ImdbInit( IMDB );
		PanelTools.ImdbInit( IMDB );

		// Uses the constant's current value, which is the unshifted one only while IMDB_OFFSET is
		// still -1.
		IMDB.set_TblNumField( IMDBDef1.TMP_RECORDSET, 7 );

		IMDB.set_Version( -174095732 );
		IMDB.ResetAllModified( -1 );
	}

	public void AppendTo( Object Dst ) {
		// Dst must be one of the three ImdbInit types; otherwise dstIMDB stays null and reading
		// its size below throws NullPointerException.
		IMDBObj dstIMDB = null;
		if ( Dst instanceof ImdbInit ) {
			dstIMDB = ( (ImdbInit) Dst ).IMDB;
		}
		if ( Dst instanceof com.progamma.svc.ImdbInit ) {
			dstIMDB = ( (com.progamma.svc.ImdbInit) Dst ).IMDB;
		}
		if ( Dst instanceof com.progamma.ws.ImdbInit ) {
			dstIMDB = ( (com.progamma.ws.ImdbInit) Dst ).IMDB;
		}
		// Read before appending, this is where the local tables will start: a host of size 30 with
		// FilledTo 25 gives 30, so local table 3 ends up at 33.
		int ownSize = Math.max( dstIMDB.DBSize(), IMDBObj.FilledTo );
		dstIMDB.AppendTables( IMDB, MainFrm.IMDBOffset() );
		// Only the first merge shifts the constants; a later AppendTo still appends tables but
		// leaves the constants alone, since shifting again would add the offset twice.
		if ( IMDB_OFFSET == -1 ) {
			IMDB_OFFSET = ownSize;
			ShiftStaticConst( MainFrm );
		}
		// From here on this object works on the host's database instead of its own.
		IMDB = dstIMDB;
	}

	// Adds IMDB_OFFSET to the static table/query IDs of every IMDBDef class found via reflection
	public static void ShiftStaticConst( WebEntryPoint MainFrm ) {
		// Does nothing while the offset is -1; the package prefix is added only when
		// Glb.ClassWithPackage reports the main form class is in a package, so Class.forName looks
		// beside it.
		if ( IMDB_OFFSET != -1 )
		{
			String tn = Glb.ClassWithPackage( MainFrm.getClass() ) ? MainFrm.getClass().getPackage().getName() + "." : "";
			// Stops at the first missing IMDBDef number, so the classes must be numbered without
			// gaps; at most 999 are tried.
			for ( int i = 1; i < 1000; i++ ) {
				try {
					Field[] props = Class.forName( tn + "IMDBDef" + i ).getFields();
					for ( int j = 0; j < props.length; j++ ) {
						Field field = props[j];
						// With offset 40, a TBL_X of 3 becomes 43; calling this twice would add
						// 80.
						if ( field.getName().startsWith( "PQRY_" ) || field.getName().startsWith( "QRY_" ) || field.getName().startsWith( "TBL_" ) || field.getName().equals( "TMP_RECORDSET" ) ) {
							field.setInt( null, field.getInt( null ) + IMDB_OFFSET );
						}
					}
				} catch ( ClassNotFoundException e ) {
					break;
				} catch ( Exception e ) {
					e.printStackTrace( System.err );
				}
			}
		}
	}

	private void readObject( ObjectInputStream in ) throws Exception {
		in.defaultReadObject();
		// Negating and shifting subtracts what this JVM already added, e.g. 40 becomes -40,
		// returning the constants to their base values.
		if ( IMDB_OFFSET != -1 ) {
			IMDB_OFFSET = -IMDB_OFFSET;
			ShiftStaticConst( MainFrm ); // Static consts were already shifted -> undo
		}
		IMDB_OFFSET = in.readInt(); // Read own Offset
		IMDBObj.FilledTo = in.readInt(); // Read DB Size
		// With a stored offset of 55 the constants end at base+55; a stored -1 leaves them at
		// base.
		ShiftStaticConst( MainFrm ); // Local class static Const shift
	}

	private void writeObject( ObjectOutputStream out ) throws Exception {
		// Static fields are not written by default serialization, so the offset and fill level
		// follow the instance fields, in the order readObject reads them.
		out.defaultWriteObject();
		out.writeInt( IMDB_OFFSET ); // Write own Offset
		out.writeInt( IMDBObj.FilledTo ); // Write DB Size
	}

}

/*
 * Maps a document object's class name either to a new instance or to its metadata, by testing the
 * name against a fixed list of literals in order. CreateDocument returns null for an unlisted
 * name, while GetMetaData throws, so callers must handle the two failures differently. Both
 * methods compare with equals, so matching is exact and case-sensitive, and a null name throws
 * NullPointerException on the first comparison. Adding a class means adding a line to both
 * methods. Names such as ViewLogs, RPC or Translator, which MyImdbInit registers, match neither
 * method here.
 */
package IxroTor;

import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;
import com.progamma.doc.MDOInit;

import java.io.Serializable;

/**
 * Declares no fields; both methods are static, so callers use them without an instance.
 */
public class MyMDOInit extends MDOInit implements Serializable {


	/**
	 * Passes null as the second argument, so this form returns the same kind of object as the
	 * two-argument form for the same name.
	 */
	public static IDDocument CreateDocument( String DOName ) {
		return CreateDocument( DOName, null );
	}

	/**
	 * Each match builds a fresh object with its no-argument constructor, so two calls with the
	 * same name never share an instance. Each literal appears once, so order only changes cost:
	 * "VersionInfo" returns after one comparison, "PanelTools" after 64.
	 */
	public static IDDocument CreateDocument( String DOName, Object mainfrmCF ) {
		if ( DOName.equals( "VersionInfo" ) ) return new VersionInfo();
		if ( DOName.equals( "XLSX" ) ) return new XLSX();
		if ( DOName.equals( "FH" ) ) return new FH();
		if ( DOName.equals( "SH" ) ) return new SH();
		if ( DOName.equals( "CH" ) ) return new CH();
		if ( DOName.equals( "DTH" ) ) return new DTH();
		if ( DOName.equals( "DevTools" ) ) return new DevTools();
		if ( DOName.equals( "FolderHandler" ) ) return new FolderHandler();
		if ( DOName.equals( "OSHandler" ) ) return new OSHandler();
		// Matches only the one-letter name exactly, so a name containing X, such as "XLSX", does
		// not land here.
		if ( DOName.equals( "X" ) ) return new X();
		if ( DOName.equals( "MemoryLogger" ) ) return new MemoryLogger();
		if ( DOName.equals( "MemoryLogItem" ) ) return new MemoryLogItem();
		if ( DOName.equals( "LogFileReference" ) ) return new LogFileReference();
		// "MemoryLogger" was already tested above, and since equals compares the whole string,
		// "Logger" never matches it.
		if ( DOName.equals( "Logger" ) ) return new Logger();
		if ( DOName.equals( "DH" ) ) return new DH();
		if ( DOName.equals( "CurrencyHandler" ) ) return new CurrencyHandler();
		if ( DOName.equals( "AppTools" ) ) return new AppTools();
		if ( DOName.equals( "StringEncrypter" ) ) return new StringEncrypter();
		if ( DOName.equals( "EmailTools" ) ) return new EmailTools();
		if ( DOName.equals( "Misc" ) ) return new Misc();
		if ( DOName.equals( "EmailMessage" ) ) return new EmailMessage();
		if ( DOName.equals( "EmailContent" ) ) return new EmailContent();
		if ( DOName.equals( "TextContent" ) ) return new TextContent();
		if ( DOName.equals( "TitleContent" ) ) return new TitleContent();
		if ( DOName.equals( "ButtonContent" ) ) return new ButtonContent();
		// The literal includes the INPROGRESS suffix, so asking for "ImageContent" falls through
		// to null.
		if ( DOName.equals( "ImageContentINPROGRESS" ) ) return new ImageContentINPROGRESS();
		if ( DOName.equals( "EmailMessageFactory" ) ) return new EmailMessageFactory();
		if ( DOName.equals( "EmailMessageBasicConfiguration" ) ) return new EmailMessageBasicConfiguration();
		if ( DOName.equals( "EmailLogo" ) ) return new EmailLogo();
		if ( DOName.equals( "SmtpConfiguration" ) ) return new SmtpConfiguration();
		if ( DOName.equals( "HtmlFactory" ) ) return new HtmlFactory();
		if ( DOName.equals( "TableFactoryHtml" ) ) return new TableFactoryHtml();
		// Only "RPCParameter" is matched; a plain "RPC" falls through to null even though
		// MyImdbInit registers it.
		if ( DOName.equals( "RPCParameter" ) ) return new RPCParameter();
		if ( DOName.equals( "TemporalExpression" ) ) return new TemporalExpression();
		if ( DOName.equals( "TEFactory" ) ) return new TEFactory();
		if ( DOName.equals( "DateIntervalTE" ) ) return new DateIntervalTE();
		if ( DOName.equals( "WeekdayInMonthTE" ) ) return new WeekdayInMonthTE();
		if ( DOName.equals( "MonthsIntervalTE" ) ) return new MonthsIntervalTE();
		if ( DOName.equals( "MultipleDaysInMonthTE" ) ) return new MultipleDaysInMonthTE();
		if ( DOName.equals( "TEWithCollection" ) ) return new TEWithCollection();
		if ( DOName.equals( "IntersectionTE" ) ) return new IntersectionTE();
		if ( DOName.equals( "UnionTE" ) ) return new UnionTE();
		if ( DOName.equals( "ExclusionTE" ) ) return new ExclusionTE();
		if ( DOName.equals( "RecurrenceTE" ) ) return new RecurrenceTE();
		if ( DOName.equals( "SimplePeriodicityTE" ) ) return new SimplePeriodicityTE();
		if ( DOName.equals( "API" ) ) return new API();
		if ( DOName.equals( "DOHelper" ) ) return new DOHelper();
		if ( DOName.equals( "ModalFormConfigData" ) ) return new ModalFormConfigData();
		if ( DOName.equals( "ModalButtonInfo" ) ) return new ModalButtonInfo();
		if ( DOName.equals( "UIAutomation" ) ) return new UIAutomation();
		if ( DOName.equals( "Aspose" ) ) return new Aspose();
		if ( DOName.equals( "CSV" ) ) return new CSV();
		if ( DOName.equals( "CSVRow" ) ) return new CSVRow();
		if ( DOName.equals( "FixerIo" ) ) return new FixerIo();
		// "ICAL" and "IcalEvent" differ in case; a request for "Ical" or "ical" matches neither.
		if ( DOName.equals( "ICAL" ) ) return new ICAL();
		if ( DOName.equals( "IcalEvent" ) ) return new IcalEvent();
		if ( DOName.equals( "StopWatch" ) ) return new StopWatch();
		if ( DOName.equals( "NesMath" ) ) return new NesMath();
		if ( DOName.equals( "SequentialExecutorHandler" ) ) return new SequentialExecutorHandler();
		if ( DOName.equals( "ExecutionUnit" ) ) return new ExecutionUnit();
		if ( DOName.equals( "AppMessageExecutionUnit" ) ) return new AppMessageExecutionUnit();
		if ( DOName.equals( "OwnCodeExecutionUnit" ) ) return new OwnCodeExecutionUnit();
		if ( DOName.equals( "FormTools" ) ) return new FormTools();
		if ( DOName.equals( "PanelTools" ) ) return new PanelTools();
		// The caller gets null instead of an exception, so a misspelled name surfaces only where
		// the result is first used.
		return null;
	}

	/**
	 * Each branch calls the static GetDOMD_ method named after the literal; any exception from
	 * that call passes straight to the caller.
	 */
	public static DOMDObj GetMetaData( String DOName ) throws Exception {
		// Literals and order mirror CreateDocument one for one, so a name valid for one method is
		// valid for the other; keep the two lists in step when editing.
		if ( DOName.equals( "VersionInfo" ) ) return VersionInfo.GetDOMD_VersionInfo();
		if ( DOName.equals( "XLSX" ) ) return XLSX.GetDOMD_XLSX();
		if ( DOName.equals( "FH" ) ) return FH.GetDOMD_FH();
		if ( DOName.equals( "SH" ) ) return SH.GetDOMD_SH();
		if ( DOName.equals( "CH" ) ) return CH.GetDOMD_CH();
		if ( DOName.equals( "DTH" ) ) return DTH.GetDOMD_DTH();
		if ( DOName.equals( "DevTools" ) ) return DevTools.GetDOMD_DevTools();
		if ( DOName.equals( "FolderHandler" ) ) return FolderHandler.GetDOMD_FolderHandler();
		if ( DOName.equals( "OSHandler" ) ) return OSHandler.GetDOMD_OSHandler();
		if ( DOName.equals( "X" ) ) return X.GetDOMD_X();
		if ( DOName.equals( "MemoryLogger" ) ) return MemoryLogger.GetDOMD_MemoryLogger();
		if ( DOName.equals( "MemoryLogItem" ) ) return MemoryLogItem.GetDOMD_MemoryLogItem();
		if ( DOName.equals( "LogFileReference" ) ) return LogFileReference.GetDOMD_LogFileReference();
		if ( DOName.equals( "Logger" ) ) return Logger.GetDOMD_Logger();
		if ( DOName.equals( "DH" ) ) return DH.GetDOMD_DH();
		if ( DOName.equals( "CurrencyHandler" ) ) return CurrencyHandler.GetDOMD_CurrencyHandler();
		if ( DOName.equals( "AppTools" ) ) return AppTools.GetDOMD_AppTools();
		if ( DOName.equals( "StringEncrypter" ) ) return StringEncrypter.GetDOMD_StringEncrypter();
		if ( DOName.equals( "EmailTools" ) ) return EmailTools.GetDOMD_EmailTools();
		if ( DOName.equals( "Misc" ) ) return Misc.GetDOMD_Misc();
		if ( DOName.equals( "EmailMessage" ) ) return EmailMessage.GetDOMD_EmailMessage();
		if ( DOName.equals( "EmailContent" ) ) return EmailContent.GetDOMD_EmailContent();
		if ( DOName.equals( "TextContent" ) ) return TextContent.GetDOMD_TextContent();
		if ( DOName.equals( "TitleContent" ) ) return TitleContent.GetDOMD_TitleContent();
		if ( DOName.equals( "ButtonContent" ) ) return ButtonContent.GetDOMD_ButtonContent();
		if ( DOName.equals( "ImageContentINPROGRESS" ) ) return ImageContentINPROGRESS.GetDOMD_ImageContentINPROGRESS();
		if ( DOName.equals( "EmailMessageFactory" ) ) return EmailMessageFactory.GetDOMD_EmailMessageFactory();
		if ( DOName.equals( "EmailMessageBasicConfiguration" ) ) return EmailMessageBasicConfiguration.GetDOMD_EmailMessageBasicConfiguration();
		if ( DOName.equals( "EmailLogo" ) ) return EmailLogo.GetDOMD_EmailLogo();
		if ( DOName.equals( "SmtpConfiguration" ) ) return SmtpConfiguration.GetDOMD_SmtpConfiguration();
		if ( DOName.equals( "HtmlFactory" ) ) return HtmlFactory.GetDOMD_HtmlFactory();
		if ( DOName.equals( "TableFactoryHtml" ) ) return TableFactoryHtml.GetDOMD_TableFactoryHtml();
		if ( DOName.equals( "RPCParameter" ) ) return RPCParameter.GetDOMD_RPCParameter();
		if ( DOName.equals( "TemporalExpression" ) ) return TemporalExpression.GetDOMD_TemporalExpression();
		if ( DOName.equals( "TEFactory" ) ) return TEFactory.GetDOMD_TEFactory();
		if ( DOName.equals( "DateIntervalTE" ) ) return DateIntervalTE.GetDOMD_DateIntervalTE();
		if ( DOName.equals( "WeekdayInMonthTE" ) ) return WeekdayInMonthTE.GetDOMD_WeekdayInMonthTE();
		if ( DOName.equals( "MonthsIntervalTE" ) ) return MonthsIntervalTE.GetDOMD_MonthsIntervalTE();
		if ( DOName.equals( "MultipleDaysInMonthTE" ) ) return MultipleDaysInMonthTE.GetDOMD_MultipleDaysInMonthTE();
		if ( DOName.equals( "TEWithCollection" ) ) return TEWithCollection.GetDOMD_TEWithCollection();
		if ( DOName.equals( "IntersectionTE" ) ) return IntersectionTE.GetDOMD_IntersectionTE();
		if ( DOName.equals( "UnionTE" ) ) return UnionTE.GetDOMD_UnionTE();
		if ( DOName.equals( "ExclusionTE" ) ) return ExclusionTE.GetDOMD_ExclusionTE();
		if ( DOName.equals( "RecurrenceTE" ) ) return RecurrenceTE.GetDOMD_RecurrenceTE();
		if ( DOName.equals( "SimplePeriodicityTE" ) ) return SimplePeriodicityTE.GetDOMD_SimplePeriodicityTE();
		if ( DOName.equals( "API" ) ) return API.GetDOMD_API();
		if ( DOName.equals( "DOHelper" ) ) return DOHelper.GetDOMD_DOHelper();
		if ( DOName.equals( "ModalFormConfigData" ) ) return ModalFormConfigData.GetDOMD_ModalFormConfigData();
		if ( DOName.equals( "ModalButtonInfo" ) ) return ModalButtonInfo.GetDOMD_ModalButtonInfo();
		if ( DOName.equals( "UIAutomation" ) ) return UIAutomation.GetDOMD_UIAutomation();
		if ( DOName.equals( "Aspose" ) ) return Aspose.GetDOMD_Aspose();
		if ( DOName.equals( "CSV" ) ) return CSV.GetDOMD_CSV();
		if ( DOName.equals( "CSVRow" ) ) return CSVRow.GetDOMD_CSVRow();
		if ( DOName.equals( "FixerIo" ) ) return FixerIo.GetDOMD_FixerIo();
		if ( DOName.equals( "ICAL" ) ) return ICAL.GetDOMD_ICAL();
		if ( DOName.equals( "IcalEvent" ) ) return IcalEvent.GetDOMD_IcalEvent();
		if ( DOName.equals( "StopWatch" ) ) return StopWatch.GetDOMD_StopWatch();
		if ( DOName.equals( "NesMath" ) ) return NesMath.GetDOMD_NesMath();
		if ( DOName.equals( "SequentialExecutorHandler" ) ) return SequentialExecutorHandler.GetDOMD_SequentialExecutorHandler();
		if ( DOName.equals( "ExecutionUnit" ) ) return ExecutionUnit.GetDOMD_ExecutionUnit();
		if ( DOName.equals( "AppMessageExecutionUnit" ) ) return AppMessageExecutionUnit.GetDOMD_AppMessageExecutionUnit();
		if ( DOName.equals( "OwnCodeExecutionUnit" ) ) return OwnCodeExecutionUnit.GetDOMD_OwnCodeExecutionUnit();
		if ( DOName.equals( "FormTools" ) ) return FormTools.GetDOMD_FormTools();
		if ( DOName.equals( "PanelTools" ) ) return PanelTools.GetDOMD_PanelTools();

		// An unknown name raises a checked Exception instead of returning null; e.g. "Foo" gives
		// the message "ERR -100006: [Foo] Class unknown".
		throw new Exception( "ERR -100006: [" + DOName + "] Class unknown" );
	}
}

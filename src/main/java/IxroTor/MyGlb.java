/*
 * Holds the numeric ids used by the application for forms, command sets, commands, timers and
 * visual attributes, all kept as public static ints. On first load the FRM_ form ids are moved up
 * by the value of Glb.FilledTo through reflection, so they do not overlap ids already used.
 * writeObject and readObject carry that offset across serialisation so the shift can be redone
 * later. ShiftFrmConst must run before the form ids are read.
 */
package IxroTor;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;

public class MyGlb  extends com.progamma.is.Glb
{
    //Shift all user defined variables by FRM_OFFSET
    static int FRM_OFFSET = -1;

    /**
     * Returns true only on the call that performs the first shift. Any later call returns false
     * and leaves the constants unchanged.
     */
    public static boolean ShiftFrmConst(com.progamma.is.WebEntryPoint w)
    {
        if (FRM_OFFSET == -1)
        {
            //First loading
            FRM_OFFSET = com.progamma.is.Glb.FilledTo;
            // For example, with FilledTo at 20, FRM_VIEWLOGS goes from 1 to 21 and
            // FRM_UPLOFILEFLUI from 10 to 30.
            ShiftStaticConst(w);
            return true;
        }
        else
            return false;
    }
    public static void ShiftStaticConst(com.progamma.is.WebEntryPoint MainFrm)
    {
        // An offset of zero skips the reflection pass, since adding it would change nothing.
        if (FRM_OFFSET != 0)
        {
            try
            {
                // Loads MyGlb from the package of the entry point's class, so the fields changed
                // are those of the MyGlb sitting beside that class.
                String tn = com.progamma.is.Glb.ClassWithPackage(MainFrm.getClass())?MainFrm.getClass().getPackage().getName()+".":"";
                // getFields returns only public fields, so the package-private FRM_OFFSET is not
                // shifted despite its prefix. MAX_FORMS does not start with FRM_ and keeps its
                // value. Any reflection exception is printed and the remaining constants are left
                // as they are.
                Field props[] = Class.forName(tn+"MyGlb").getFields();
                for (int j = 0; j < props.length; j++)
                {
                    Field p = props[j];
                    if (p.getName().startsWith("FRM_"))
                       p.setInt(null, p.getInt(null) + FRM_OFFSET);
                }
            }
            catch (Exception e)
            {
            	e.printStackTrace(System.err);
            }
        }
    }

    public static void readObject(com.progamma.is.WebEntryPoint MainFrm, ObjectInputStream in)throws Exception
    {
        // A shift already applied (FRM_OFFSET above 0; -1 means none yet, as in a new process) is
        // undone by applying its negation before the stored offset is read and applied, so the
        // constants never hold two offsets at once.
        if (FRM_OFFSET > 0)
        {
            //Remove previous shift
            FRM_OFFSET = -FRM_OFFSET;
            ShiftStaticConst(MainFrm);
        }

        // For example, with 15 currently applied and 20 stored, the constants are first moved by
        // -15 and then by +20.
        FRM_OFFSET = in.readInt();
        ShiftStaticConst(MainFrm);
    }

    /**
     * Only the offset is written, because readObject rebuilds the shifted values from the base
     * constants and this number.
     */
    public static void writeObject(com.progamma.is.WebEntryPoint MainFrm, ObjectOutputStream out)throws Exception
    {
        out.writeInt(FRM_OFFSET);
    }



    public static int FRM_VIEWLOGS = 1;
    public static int FRM_RECURRIEVENT = 2;
    public static int FRM_DATEINTTEFOR = 3;
    public static int FRM_INTERSTEFORM = 4;
    public static int FRM_MUWEINMOTEFO = 5;
    public static int FRM_MONTINTTEFOR = 6;
    public static int FRM_SIMPPERTEFOR = 7;
    public static int FRM_UPLOADFILE = 8;
    public static int FRM_EDITFIELCONT = 9;
    public static int FRM_UPLOFILEFLUI = 10;
    /**
     * Equals the highest unshifted form id and is never shifted itself.
     */
    public static int MAX_FORMS = 10;


    public static int CMDS_FORMCOMMANDS = 1;
    public static int MAX_COMMAND_SETS = 1;


    public static int CMD_SELECOLDFILE = 1;
    public static int CMD_DELETESELECT = 2;
    public static int CMD_REFRESH = 3;
    public static int MAX_COMMANDS = 3;


    public static int MAX_INDICATORS = 0;


    /**
     * Timer ids start at 1 and MAX_TIMERS matches the highest id.
     */
    public static int TIM_SEQUEXECTIME = 1;
    public static int TIM_SEQEXESESETI = 2;
    public static int MAX_TIMERS = 2;



    /**
     * Visual attribute ids run from 1 to 43 without gaps, and MAX_VISATTR equals the last one.
     */
    public static int VIS_DEFAPANESTYL = 1;
    public static int VIS_PRIMAKEYFIEL = 2;
    public static int VIS_FOREIKEYFIEL = 3;
    public static int VIS_BLOCKEFIELDS = 4;
    public static int VIS_LOOKUPFIELDS = 5;
    public static int VIS_NONNULLAFIEL = 6;
    public static int VIS_LABELFIELD = 7;
    public static int VIS_HYPERLIFIELD = 8;
    public static int VIS_IMAGEFIELD = 9;
    public static int VIS_COMMANBUTTO1 = 10;
    public static int VIS_CHECKSTYLE = 11;
    public static int VIS_PASSWORSTYLE = 12;
    public static int VIS_RADIOSTYLE = 13;
    public static int VIS_NORMALFIELDS = 14;
    public static int VIS_HTMLEDITSTYL = 15;
    public static int VIS_HTMLDISPSTYL = 16;
    public static int VIS_DEFAREPOSTYL = 17;
    public static int VIS_COMMANBUTTON = 18;
    public static int VIS_HYPERLINK = 19;
    public static int VIS_DEFAMOBISTYL = 20;
    public static int VIS_PRIKEYFIEMOB = 21;
    public static int VIS_FORKEYFIEMOB = 22;
    public static int VIS_BLOCKFIELMOB = 23;
    public static int VIS_LOOKUFIELMOB = 24;
    public static int VIS_NONNULFIEMOB = 25;
    public static int VIS_LABELFIELMOB = 26;
    public static int VIS_HYPERFIELMOB = 27;
    public static int VIS_IMAGEFIELMOB = 28;
    public static int VIS_COMMABUTTMOB = 29;
    public static int VIS_CHECKSTYLMOB = 30;
    public static int VIS_PASSWSTYLMOB = 31;
    public static int VIS_RADIOSTYLMOB = 32;
    public static int VIS_NORMAFIELMOB = 33;
    public static int VIS_HTMEDISTYMOB = 34;
    public static int VIS_SIMPLICITY = 35;
    public static int VIS_CASUAL = 36;
    public static int VIS_SEATTLE = 37;
    public static int VIS_ZEN = 38;
    public static int VIS_BOOTSTRAP = 39;
    public static int VIS_IONIC = 40;
    public static int VIS_BOOTSTRAPZEN = 41;
    public static int VIS_QUADRO = 42;
    public static int VIS_VELA = 43;
    public static int MAX_VISATTR = 43;
}

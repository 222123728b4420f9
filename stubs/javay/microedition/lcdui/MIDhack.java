// Stand-in for the outside MIDlet base class that DoreMidlet extends; no registry serves it.
// It adds nothing to javax.microedition.midlet.MIDlet.
package javay.microedition.lcdui;

import javax.microedition.midlet.MIDlet;

public abstract class MIDhack extends MIDlet {
}

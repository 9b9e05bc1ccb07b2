/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.havi.ui;

public class HGraphicsConfiguration extends HScreenConfiguration {
}

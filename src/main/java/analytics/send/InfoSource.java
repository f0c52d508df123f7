/*
 * Describes a source by a short kind code and a text label.
 */
package analytics.send;

public abstract interface InfoSource {
  public abstract short getKind();

  public abstract String getLabel();
}

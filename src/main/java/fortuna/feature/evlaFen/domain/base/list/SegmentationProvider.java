/*
 * Supplies the current segmentation to whoever needs it.
 */
package fortuna.feature.evlaFen.domain.base.list;

public interface SegmentationProvider {
    BaseSegmentationRepository.Segmentation provideSegmentation();
}

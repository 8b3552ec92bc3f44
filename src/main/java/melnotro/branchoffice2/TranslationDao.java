/*
 * Declares the translation storage operations: bulk insert, read one row to see whether the table
 * has data, and read every row.
 */
package melnotro.branchoffice2;

import melnotro.entities.TranslationEntity;

import java.util.List;

public interface TranslationDao {

    void insert(List<TranslationEntity> items);

    TranslationEntity getFirst();

    List<TranslationEntity> getAll();
}

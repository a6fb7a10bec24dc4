package gov.tordetra.carneleao.entidades.livrocaixa.planocontas;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Classe que representa o objeto a ser armazenado na Coleção Plano de Contas.
 */
public class ItemPlanoContas extends ObjetoNegocio {
    private Alfa codigo = new Alfa(this, "codigo");

    private Alfa subCodigo = new Alfa(this, "subCodigo");

    private Alfa titulo = new Alfa(this, "titulo");

    /**
     * Only the sub-title has an explicit size of 200. The validator below limits it further to 70.
     */
    private Alfa subTitulo = new Alfa(this, "subTitulo",200);

    public ItemPlanoContas() {
        // Validador do subtítulo: obrigatório, entre 3 e 70 caracteres
        SubTituloLengthValidator validador = new SubTituloLengthValidator(this, (byte) 3);
        getSubTitulo().addValidador(validador);
    }

    /**
     * Recupera o código do item.
     * @return this.codigo
     */
    public Alfa getCodigo() {
        return codigo;
    }

    /**
     * Recupera o subCodigo do item.
     * @return this.subCodigo
     */
    public Alfa getSubCodigo() {
        return subCodigo;
    }

    /**
     * Recupera o Titulo do item.
     * @return this.titulo
     */
    public Alfa getTitulo() {
        return titulo;
    }

    /**
     * Recupera o subTitulo do item.
     * @return this.subTitulo
     */
    public Alfa getSubTitulo() {
        return subTitulo;
    }

    /**
     * Only these six values count as parents. The argument is checked, not this item's own
     * sub-code.
     */
    public boolean isCodigoPai(String codigo) {
        if (codigo.equals("1000") || codigo.equals("2000") || codigo.equals("2500") || codigo.equals("3000") || codigo.equals("4000")
                || codigo.equals("5000")) {
            return true;
        }
        return false;
    }

    /**
     * An item counts as empty when its sub-code is empty, whatever the other fields hold.
     */
    public boolean isVazio() {
        return subCodigo.isVazio();
    }

}
